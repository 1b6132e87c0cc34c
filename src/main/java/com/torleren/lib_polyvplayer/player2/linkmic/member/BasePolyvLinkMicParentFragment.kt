/*
 * Runs the link-mic (co-hosting) flow for a Polyv live class in a parent fragment. A raise-hand
 * step checks the camera and microphone permissions and then sends a join request. Chat messages
 * drive the rest: a join response joins the channel, and a join/leave event ejects the current
 * user. SDK channel callbacks then show or hide the member list and the PPT delay, and set every
 * VisibleTarget fragment to match. The shared state lives in linkMicWrapper: `joined` marks an
 * active channel, while joinStatusLiveData also turns true when a request is merely pending. The
 * event handler lives from onCreate to onDestroy, and the chat listener from onViewCreated to
 * onDestroyView.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo
import com.easefun.polyv.cloudclass.chat.event.linkmic.PolyvJoinLeaveSEvent
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.forEachFragmentOfType
import com.torleren.util.kotlin.registerFragmentPermissions
import teacher.TeacherInfoManager
import visibility.VisibleTarget

/**
 * 保利威连麦-父类
 *
 */
abstract class BasePolyvLinkMicParentFragment : BasePolyvLinkMicFragment() {

    companion object {
        /**
         * Log tag shared by every LogDispatcher call in this class.
         */
        private const val TAG = "KW_PolyvLinkMicParentF"
    }

    /**
     * 子类：保利威播放器
     */
    abstract val videoView: PolyvCloudClassVideoView?

    /**
     * 子类：是否允许连麦。
     */
    abstract val isLinkMicEnabled: Boolean

    /**
     * 子类：获取PPT，用于延迟连麦。
     */
    abstract val pptFragment: PolyvPptFragment?

    /**
     * 连麦成员列表的fragment，加入连麦时显示，离开时隐藏。
     */
    var memberFragment: BasePolyvLinkMicMemberFragment? = null

    /**
     * 权限拉起器
     */
    private val permissionLauncher = registerFragmentPermissions(
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ),
        {},
        {
            //允许立即添加到直播间
            raiseHand()
        },
        {},
        {}
    )

    /**
     * 注册连麦事件监听。
     */
    @MainThread
    private fun registerEventHandler() {
        // Registered only once, from onCreate, and removed in onDestroy, so the callbacks below
        // fire for the whole fragment lifetime, not just while the view exists.
        linkMicWrapper.addEventHandler(agEventHandler)
    }

    private var agEventHandler: PolyvLinkMicAGEventHandler =
        object : PolyvLinkMicAGEventHandler() {

            override fun onUserOffline(uid: Int, reason: Int) {
            }

            override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            }

            // The body is posted through postFromOuter before it touches fragments, LiveData or
            // the PPT.
            override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
                LogDispatcher.info(
                    TAG,
                    "onJoinChannelSuccess: $channel $uid $elapsed"
                );
                postFromOuter {
                    // Tells the chat room that this user has joined. If the video view or its
                    // model is null, it sends an empty session id rather than skipping the
                    // message.
                    PolyvChatManager.getInstance().sendJoinSuccessMessage(
                        videoView?.modleVO?.channelSessionId ?: "",
                        linkMicWrapper.linkMicUid
                    )

                    //加入后显示成员列表
                    memberFragment?.let {
                        if (it.isHidden) {
                            // allowStateLoss lets the commit go through even if the SDK callback
                            // arrives after state has been saved.
                            childFragmentManager.commit(allowStateLoss = true) { show(it) }
                        }
                    }

                    //加入房间后要通过ppt恢复到正常状态。
                    pptFragment?.setDelayTime(0)

                    // The joined flag is set only here, after the channel is really joined.
                    // joinStatusLiveData is already true from raiseHand.
                    linkMicWrapper.setJoinedAndNotify(true)

                    /**
                     * 连麦时通知各个弹窗fragment进行相关的更新。
                     */
                    activity?.supportFragmentManager?.let { fm ->
                        forEachFragmentOfType(fm, VisibleTarget::class.java) {
                            // Every VisibleTarget fragment in the activity's manager is told link
                            // mic is active. onLeaveChannel sets it back to false.
                            visible = true
                        }
                    }
                }

            }

            // This undoes everything onJoinChannelSuccess set up. onStop and the leave dialog only
            // call leaveChannel and leave this reset to run here.
            override fun onLeaveChannel() {
                postFromOuter {
                    //恢复ppt延迟
                    pptFragment?.resetDelayTime()
                    //退出
                    linkMicWrapper.setJoinedAndNotify(false)
                    // This also clears the pending state that raiseHand set, so the next
                    // raise-hand sends a fresh request.
                    linkMicWrapper.joinStatusLiveData.value = false

                    //离开房间隐藏掉成员列表
                    memberFragment?.let {
                        if (!it.isHidden) {
                            childFragmentManager.commit(allowStateLoss = true) { hide(it) }
                        }
                    }
                    /**
                     * 断开连麦时通知各个弹窗fragment进行相关的更新。
                     */
                    activity?.supportFragmentManager?.let { fm ->
                        forEachFragmentOfType(fm, VisibleTarget::class.java) {
                            visible = false
                        }
                    }
                }
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
            }

            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            }

            override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            }
        }

    /**
     * 监听连麦与讲师信息消息。
     */
    private val newMessageListener = object : PolyvNewMessageListener {
        override fun onDestroy() {
        }

        override fun onNewMessage(message: String?, event: String?) {
            LogDispatcher.info(TAG, "onNewMessage: $event $message")
            // Events not listed here are ignored.
            when (event) {
                "joinResponse" -> {
                    //收到连麦响应，加入频道
                    linkMicWrapper.joinChannel("")
                    // Local video is on unless the link type is exactly "audio", so a null video
                    // view still enables video.
                    linkMicWrapper.enableLocalVideo(videoView?.linkMicType != "audio")
                }

                "joinLeave" -> {
                    // A join/leave event for any other user is dropped in onJoinLeave.
                    handleJoinLeave(message)
                }

                "OPEN_MICROPHONE" -> {
                    applyMicphoneStatus(
                        PolyvGsonUtil.fromJson(
                            PolyvMicphoneStatus::class.java,
                            message
                        )
                    )
                }

                "O_TEACHER_INFO" -> {
                    // O_TEACHER_INFO and LOGIN are handled the same way: both payloads are parsed
                    // as PolyvTeacherInfo and pushed into TeacherInfoManager.
                    val teacherInfoModel =
                        PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java, message)
                    TeacherInfoManager.instance.update(teacherInfoModel)
                }

                "LOGIN" -> {
                    val teacherInfoModel =
                        PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java, message)
                    TeacherInfoManager.instance.update(teacherInfoModel)
                }
            }
        }
    }

    /**
     * Parses the payload and passes only the user id on.
     */
    private fun handleJoinLeave(message: String?) {
        val joinLeaveVO = PolyvGsonUtil.fromJson(
            PolyvJoinLeaveSEvent::class.java,
            message
        )
        // A payload that fails to parse, or has no user, is ignored.
        val joinUser = joinLeaveVO?.user ?: return
        onJoinLeave(joinUser.userId)
    }

    /**
     * 当前用户离开房间
     */
    private fun onJoinLeave(userId: String) {
        // Only an event for this client's own link-mic uid forces a leave. It tears down and
        // resets both state flags right away, then shows a toast.
        if (userId == linkMicWrapper.linkMicUid) {
            linkMicWrapper.leaveChannel()
            linkMicWrapper.setJoinedAndNotify(false)
            linkMicWrapper.joinStatusLiveData.value = false
            ToastUtils.showLong("关闭连麦")
        }
    }

    /**
     * 根据麦克风状态设置连麦类型
     */
    private fun applyMicphoneStatus(micPhoneStatus: PolyvMicphoneStatus?) {
        // A null status, such as from a message that fails to parse, leaves the current link type
        // unchanged.
        if (micPhoneStatus == null) return
        videoView?.linkType = micPhoneStatus.type
    }

    /**
     * Works as a toggle. A first call sends a join request and marks it pending. Any later call
     * while pending or joined opens the leave dialog instead. The permission launcher also calls
     * it, which is why it re-checks permissions here.
     */
    protected fun raiseHand() {
        // Returns early when either CAMERA or RECORD_AUDIO is denied; only with both granted
        // it goes on to init link mic.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        //初始化连麦
        linkMicWrapper.initLinkMic()
        // Example: the first tap finds joined false and joinStatusLiveData not true, so it sends a
        // request. A second tap before the teacher responds finds joinStatusLiveData true and
        // shows the dialog.
        if (!linkMicWrapper.joined && linkMicWrapper.joinStatusLiveData.value != true) {
            //发送joinRequest
            val messageSent =
                PolyvChatManager.getInstance().sendJoinRequestMessage(linkMicWrapper.linkMicUid)
            LogDispatcher.info(TAG, "raiseHand: $messageSent")

            // Marks the request as pending even when sending failed, so a retry goes through the
            // leave dialog.
            linkMicWrapper.joinStatusLiveData.value = true

            // Only a send result of 1 enables local video at this point. Any other result still
            // leaves the pending flag set.
            if (messageSent == 1) {
                /**
                 * 发送结果为1时按连麦类型开启本地视频。
                 */
                linkMicWrapper.enableLocalVideo(videoView?.linkMicType != "audio")
            }
        } else {
            showLeaveDialog()
        }
    }

    /** Hides the whole link-mic panel (the teacher panel's close button). */
    fun hide() {
        // This only hides the view. It neither leaves the channel nor cancels a pending request.
        view?.visibility = View.GONE
    }

    fun launchPermissionRequest() {
        // The second callback given to registerFragmentPermissions calls raiseHand, and raiseHand
        // itself checks that both permissions are granted.
        permissionLauncher.launch()
    }

    /**
     * On OK, an active channel is left through the SDK. A request that is only pending is
     * withdrawn with a chat leave message instead. The pending flag is cleared in both cases.
     */
    fun showLeaveDialog() {
        AlertDialog
            .Builder(requireContext())
            .setTitle("退出连麦功能？")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (linkMicWrapper.joined) {
                    linkMicWrapper.leaveChannel()
                } else {
                    PolyvChatManager.getInstance().sendJoinLeave(linkMicWrapper.linkMicUid)
                }
                linkMicWrapper.joinStatusLiveData.value = false
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is posted, not done inline, matching the other postFromOuter uses.
        postFromOuter {
            registerEventHandler()
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so no callback reaches this fragment after it
        // is destroyed.
        linkMicWrapper.removeEventHandler(agEventHandler)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onViewCreated, so chat messages stop arriving while the fragment has no view.
        PolyvChatManager.getInstance().removeNewMessageListener(newMessageListener)
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // Only a joined channel is left when the fragment stops. A pending request stays pending
        // in joinStatusLiveData.
        if (linkMicWrapper.joined) {
            //退出前台时，断开连麦
            LogDispatcher.info(TAG, "onStop: 离开前台时，断开连麦")
            linkMicWrapper.leaveChannel()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added per view creation, so a recreated view registers again after onDestroyView removed
        // the listener.
        PolyvChatManager.getInstance().addNewMessageListener(newMessageListener)
    }
}
