/*
 * Shows the landscape teacher panel with its link-mic button. Teacher status events from
 * PolyvRxBus drive its visibility. Selection of the button follows the join LiveData and the join
 * and leave callbacks, and a click asks the parent to request permissions. The chat listener and
 * link-mic handler are registered in onCreate and removed in onDestroy, so they span the
 * fragment's whole life, not just its view.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.lib_polyvplayer.databinding.FragmentLinkMicTeacherInfoLandscapeBinding
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.LogDispatcher

class PolyvLinkMicTeacherInfoLandscapeFragment : BasePolyvLinkMicFragment() {

    /**
     * This is assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentLinkMicTeacherInfoLandscapeBinding

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 默认隐藏，收到直播状态后才显示
        view.visibility = View.GONE

        linkMicWrapper.joinStatusLiveData.observe(viewLifecycleOwner) {
            // Only true selects the button; false or null leaves it as is, and clearing is done by
            // onLeaveChannel and "closeCallLinkMic".
            if (it == true) {
                viewBinding.ivLinkMic.isSelected = true
            }
        }

        // “连”按钮
        viewBinding.ivLinkMic.setOnClickListener {
            (parentFragment as? BasePolyvLinkMicParentFragment)?.launchPermissionRequest()
        }
        // The subscription ends at the fragment's ON_DESTROY, so the handler uses view?. in case
        // the view is gone.
        PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo::class.java)
            .compose(
                AndroidLifecycle.createLifecycleProvider(this)
                    .bindUntilEvent<PolyvTeacherStatusInfo>(Lifecycle.Event.ON_DESTROY)
            )
            .subscribe { watchStatusReceive(it) }

    }


    /**
     * 未连麦时才修改可见性
     */
    private fun setViewVisibility(targetVisibility: Int) {
        // While joined, live_ppt and live_no_ppt leave visibility unchanged; for example,
        // live_no_ppt while joined keeps the panel visible.
        if (!linkMicWrapper.joined) {
            view?.visibility = targetVisibility
        }
    }

    /**
     * 老师端的状态接收
     */
    private fun watchStatusReceive(watchStatus: PolyvTeacherStatusInfo) {
        val status = watchStatus.watchStatus
        PolyvCommonLog.d(TAG, "teacher receive status:$status")
        // Unlike the live_* states, "end" and "no_stream" hide the panel even while joined;
        // statuses not listed are ignored.
        when (status) {
            "end", "no_stream" -> {
                view?.visibility = View.GONE
            }
            "star" -> {
                view?.visibility = View.VISIBLE
            }
            "live_ppt" -> {
                setViewVisibility(View.VISIBLE)
            }
            "live_no_ppt" -> {
                setViewVisibility(View.GONE)
            }
            "openCallLinkMic" -> {
                // While joined, the event is logged and dropped, leaving the view and button
                // untouched.
                if (linkMicWrapper.joined) {
                    LogDispatcher.verbose(TAG, "onTeacherStatusInfo: 已加入聊天成功，但错误的收到了打开连麦事件")
                    return
                }
                view?.visibility = View.VISIBLE
                // The button is reset only when the LiveData is not true; if it is true, the
                // selected and enabled states stay as they are.
                if (linkMicWrapper.joinStatusLiveData.value != true) {
                    viewBinding.ivLinkMic.isSelected = false
                    viewBinding.ivLinkMic.isEnabled = true
                }
            }

            "closeCallLinkMic" -> {
                view?.visibility = View.GONE
                viewBinding.ivLinkMic.isSelected = false
                // The disabled button ignores clicks until "openCallLinkMic" enables it again.
                viewBinding.ivLinkMic.isEnabled = false
            }
        }
    }

    private val sliceListener: PolyvNewMessageListener = object : PolyvNewMessageListener {

        override fun onNewMessage(msgEvent: String?, received: String?) {
            // The event name arrives in received, and the JSON body arrives in msgEvent.
            if ("onSliceControl" == received || "onSliceID" == received) {
                // 已连麦且讲师关闭摄像头时
                if (linkMicWrapper.joined) {
                    val socketData = PolyvGsonUtil.fromJson(PolyvSocketSliceControlVO::class.java, msgEvent)
                    // A failed parse or missing data does nothing.
                    if (socketData != null && socketData.data != null
                        && socketData.data.isCamClosed == 1
                    ) {
                        linkMicWrapper.isVideoOn = true
                        // 发送状态修改
                        val pptInfo = PolyvTeacherStatusInfo()
                        // watchStatusReceive has no branch for "showSubView", so this fragment
                        // ignores its own post.
                        pptInfo.watchStatus = "showSubView"
                        PolyvRxBus.get().post(pptInfo)
                    }
                }
            }
        }

        override fun onDestroy() {

        }
    }

    // 连麦事件回调
    private var agEventHandler: PolyvLinkMicAGEventHandler = object : PolyvLinkMicAGEventHandler() {

        // Only join and leave change the button's selection; the other callbacks do nothing.
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            postFromOuter {
                viewBinding.ivLinkMic?.isSelected = true
            }
        }

        override fun onLeaveChannel() {
            postFromOuter {
                viewBinding.ivLinkMic?.isSelected = false
            }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {

        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
        }

        override fun onUserOffline(uid: Int, reason: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the view exists, so callbacks can arrive while viewBinding
        // is unset.
        PolyvChatManager.getInstance().addNewMessageListener(sliceListener)
        linkMicWrapper.addEventHandler(agEventHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This mirrors the registration done in onCreate.
        PolyvChatManager.getInstance().removeNewMessageListener(sliceListener)
        linkMicWrapper.removeEventHandler(agEventHandler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without attaching to the container, because the fragment manager
        // attaches the returned root.
        viewBinding = FragmentLinkMicTeacherInfoLandscapeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    companion object {
        const val TAG = "KW_PolyvLinkMicTeachIF"
    }
}
