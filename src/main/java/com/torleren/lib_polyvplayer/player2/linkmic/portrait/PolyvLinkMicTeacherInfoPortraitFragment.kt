/*
 * Shows the viewer-side teacher card for link-mic: the teacher's name and avatar, the online
 * count, a status text with its button, and a side panel that slides in and out. Input arrives
 * from three places. Chat-room slice messages are turned into PolyvTeacherStatusInfo events on
 * PolyvRxBus. dispatchStatus consumes those events, and Agora callbacks switch the card between
 * the in-call and waiting texts. subViewShown is the shared flag that slideSubView sets and that
 * the other methods read. The chat listener spans onCreate to onDestroy, while the Agora handler,
 * the LiveData observer and the RxBus subscription are set up in onViewCreated and end with the
 * view.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import density.DensityUtils
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.lib_polyvplayer.databinding.FragmentLinkMicTeacherInfoPortraitBinding
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.AppTaskExecutor
import com.bumptech.glide.Glide
import teacher.TeacherInfoManager

/**
 * 观看端连麦组件 - 竖屏，老师
 */
class PolyvLinkMicTeacherInfoPortraitFragment : BasePolyvLinkMicFragment() {

    companion object {
        const val TAG = "KW_PolyvLinkMicTeachIF"
    }

    /**
     * Assigned only in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentLinkMicTeacherInfoPortraitBinding

    private val binding: FragmentLinkMicTeacherInfoPortraitBinding
        get() {
            return viewBinding
        }

    /**
     * True once slideSubView has started moving linkMicLayout into view, and false while it is
     * parked to the right with only a 36dp strip left showing.
     */
    private var subViewShown: Boolean = false

    /**
     *聊天室消息监听器，用于监听讲师摄像头状态的消息
     */
    private val messageListener: PolyvNewMessageListener =
        object : PolyvNewMessageListener {
            // Acts only on onSliceControl or onSliceID while joined. When isCamClosed is 1 it sets
            // isVideoOn and posts a "showSubView" status, which dispatchStatus then receives
            // through the RxBus.
            override fun onNewMessage(jsonObject: String?, jsonType: String?) {
                if (jsonType == "onSliceControl" || jsonType == "onSliceID") {
                    val linkMicWrapperHolder = linkMicWrapper
                    if (linkMicWrapperHolder.joined) {
                        val liveSliceControlVO =
                            PolyvGsonUtil.fromJson(
                                PolyvSocketSliceControlVO::class.java,
                                jsonObject
                            )
                        // Parsing may give null, and data may be absent; either case drops the
                        // message.
                        if (liveSliceControlVO != null && liveSliceControlVO.data != null) {
                            if (liveSliceControlVO.data.isCamClosed == 1) {
                                linkMicWrapperHolder.isVideoOn = true

                                val teacherStatusInfo =
                                    PolyvTeacherStatusInfo()
                                teacherStatusInfo.watchStatus =
                                    "showSubView"
                                PolyvRxBus.get().post(teacherStatusInfo)
                            }
                        }
                    }
                }
            }

            override fun onDestroy() {
                //do nothing
            }
        }
    /**
     * Agora 事件
     */
    private val agEventHandler = object : PolyvLinkMicAGEventHandler() {
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {

        }

        // After joining, the text switches to the in-call message and the whole root is hidden.
        // onLeaveChannel reverses both and shows the root again.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            postFromOuter {
                binding.linkMicStatus.text = "正在和讲师通话中"
                binding.linkMicStatusImg.isSelected = true
                binding.root.visibility = View.GONE
            }
        }

        override fun onLeaveChannel() {
            postFromOuter {
                binding.linkMicStatus.text = "讲师已开启连线"
                binding.linkMicStatusImg.isSelected = false
                binding.root.visibility = View.VISIBLE
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
        }

        override fun onUserOffline(uid: Int, reason: Int) {
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        }
    }

    /**
     * Registered here and removed in onDestroy, so it survives view recreation while the fragment
     * lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册聊天室的信息回调
        PolyvChatManager.getInstance().addNewMessageListener(messageListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentLinkMicTeacherInfoPortraitBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        PolyvChatManager.getInstance().removeNewMessageListener(messageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addEventHandler call at the end of onViewCreated, so Agora callbacks stop
        // once this view's binding is gone.
        linkMicWrapper.removeEventHandler(agEventHandler)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden; only "openCallLinkMic" or onLeaveChannel make it visible.
        view.visibility = View.GONE
        // resetSubViewPosition needs measuredWidth. If layout has not happened yet, the listener
        // waits for the first layout pass and removes itself, so the reset runs only once.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            resetSubViewPosition()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    resetSubViewPosition()
                }
            })
        }

        val linkMicWrapperHolder = linkMicWrapper
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed.
        linkMicWrapperHolder.joinStatusLiveData.observe(viewLifecycleOwner, this::updateWaitState)

        binding.linkMicArrow.setOnClickListener(this::onCameraToggle)
        binding.linkMicStatusImg.setOnClickListener(this::onCloseClick)

        //接收观看端的状态信息事件
        PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo::class.java)
            .compose(
                AndroidLifecycle.createLifecycleProvider(viewLifecycleOwner)
                    .bindUntilEvent(Lifecycle.Event.ON_DESTROY)
            )
            .subscribe(this::dispatchStatus)

        // Fills the name, avatar and count at once; "loginChatRoom" refreshes them later.
        showTeacherInfo()

        linkMicWrapper.addEventHandler(agEventHandler)
    }

    /**
     * Only true changes the text; false or null leave the current status as it is.
     */
    private fun updateWaitState(isJoined: Boolean?) {
        if (isJoined == true) {
            binding.linkMicStatus.text = "请等待讲师允许"
            binding.linkMicStatusImg.isSelected = true
        }
    }

    /**
     * The arrow's new selected state drives the slide. An unselected arrow becomes selected, and
     * since view is that arrow, slideSubView(true) follows.
     */
    private fun onCameraToggle(view: View) {
        binding.linkMicArrow.isSelected = !view.isSelected
        slideSubView(view.isSelected)
    }

    /**
     * Does nothing unless the parent is a BasePolyvLinkMicParentFragment.
     */
    private fun onCloseClick(view: View) {
        (parentFragment as? BasePolyvLinkMicParentFragment)?.hide()
    }

    private fun showTeacherInfo() {
        // The count is read only when this runs and is not kept live.
        binding.onlineNumber.text = "${PolyvChatManager.getInstance().onlineCount}人在线"

        // If the info or its data is missing, the name and avatar keep their earlier values.
        val info = TeacherInfoManager.instance.teacherInfo ?: return
        val data = info.data ?: return
        binding.teacherNameVertical.text = data.nick
        Glide.with(this).load(data.pic).into(binding.teacherImg)
    }

    /**
     * Opening always slides the panel in, while closing slides it out only if it is currently
     * shown.
     */
    private fun updateLinkMicState(linkMicOpen: Boolean) {
        if (linkMicOpen) {
            slideSubView(true)
            binding.linkMicArrow.isSelected = true
        } else if (subViewShown) {
            slideSubView(false)
            binding.linkMicArrow.isSelected = false
        }
    }

    /**
     * Parks the panel so only 36dp stays visible. With a width of 300px and 36dp equal to 108px at
     * density 3, translationX is 192px.
     */
    private fun resetSubViewPosition() {
        binding.linkMicLayout.translationX =
            binding.linkMicLayout.measuredWidth.toFloat() - DensityUtils.dp2px(requireContext(), 36f)
    }

    private fun dispatchStatus(status: PolyvTeacherStatusInfo) {
        val watchStatus = status.watchStatus
        PolyvCommonLog.d(TAG, "teacher receive status:$watchStatus")
        // Statuses not listed here are ignored.
        when (watchStatus) {
            "end", "no_stream" -> {
                view?.visibility = View.GONE
            }
            "hideSubView" -> {
                // Both "hideSubView" and "showSubView" only re-park a panel that is already
                // hidden; a shown panel is left where it is.
                if (!subViewShown) {//已经隐藏了，直接重置位置
                    resetSubViewPosition()
                }
            }
            "showSubView" -> {
                if (!subViewShown) {
                    resetSubViewPosition()
                }
            }
            "closeCallLinkMic" -> {
                // Hides the card, turns the button off and disables it, and slides the panel out
                // if it is open.
                view?.visibility = View.GONE
                binding.linkMicStatusImg.isSelected = false
                binding.linkMicStatusImg.isEnabled = false
                binding.linkMicStatus.text = "讲师尚未开启连线"
                updateLinkMicState(false)
            }
            "openCallLinkMic" -> {//老师打开连麦

                val holder = linkMicWrapper
                // A joined session ignores an open event so the in-call state is not overwritten.
                if (holder.joined) {
                    LogDispatcher.verbose(TAG, "onTeacherStatusInfo: 已加入聊天成功，但错误的收到了打开连麦事件")
                    return
                }

                view?.visibility = View.VISIBLE

                // A value of true means a join request is pending, so the "please wait" text from
                // updateWaitState stays in place.
                if (holder.joinStatusLiveData.value != true) {
                    binding.linkMicStatusImg.isSelected = false
                    binding.linkMicStatusImg.isEnabled = true
                    binding.linkMicStatus.text = "讲师已开启连线"
                    updateLinkMicState(true)
                }
            }
            "loginChatRoom" -> {
                showTeacherInfo()
            }
        }
    }

    private fun slideSubView(show: Boolean) {
        // Repeated requests for the same state return early and start no second animation.
        if (subViewShown == show) {
            return
        }
        val slide = Runnable {
            val width = binding.linkMicLayout.measuredWidth - DensityUtils.dp2px(requireContext(), 36f)
            // Ends at 0 to show the panel or at the parked offset to hide it, over 1000 ms.
            // subViewShown changes when the animation starts, not when it ends.
            binding.linkMicLayout.animate()
                .translationXBy(if (show) width.toFloat() else 0f)
                .translationX(if (show) 0f else width.toFloat())
                .setDuration(1000)
                .start()
            subViewShown = show
        }
        //不在主线程时切换到主线程执行
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppTaskExecutor.mainQueue.post(slide)
        } else {
            slide.run()
        }
    }
}
