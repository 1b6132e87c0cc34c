/*
 * Builds the link-mic control bar (call, mic, camera, camera switch, brush) and keeps it in step
 * with two inputs: chat-room events and callbacks from the link-mic engine. Chat events arrive as
 * an event name plus JSON, are parsed with PolyvGsonUtil and routed to handlers. The handlers
 * toggle view visibility and selection and call linkMicWrapper to mute, join or leave the channel.
 * Engine callbacks from agEventHandler show or hide the bottom controller once the channel is
 * joined or left. Views are bound in onViewCreated before the chat listener is registered, so
 * handlers only run once the lateinit views are set.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia
import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo
import com.easefun.polyv.cloudclass.chat.event.linkmic.PolyvJoinLeaveSEvent
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.torleren.bean.MicJojnResuletModel
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.findDescendantFragment
import linkmic.LinkMicStatusListener
import teacher.TeacherInfoManager

/**
 * Subclasses get the control-bar wiring and may override processBrushPermission and
 * handleMuteMedia to change how permission and mute events are applied.
 */
abstract class BasePolyvLinkMicControllerFragment : BasePolyvLinkMicFragment() {
    /**
     * Copied into the brush child only when that child attaches, so it must be set before the
     * brush fragment is added.
     */
    var pptFragment: PolyvPptFragment? = null
    /**
     * Overlay shown or hidden by brush permission events and brush clicks; null leaves those
     * visibility changes as no-ops.
     */
    var brushPptFragment: BasePolyvLinkMicBrushPptFragment? = null

    /**
     * All six views are bound in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraSwitchView: View
    lateinit var linkMicCallView: View
    lateinit var brushView: View
    lateinit var micView: View
    lateinit var cameraView: View
    lateinit var linkMicBottomView: View

    /**
     * Registered at the end of onViewCreated and removed in onDestroyView, so events are handled
     * only while the view exists.
     */
    private val messageListener: PolyvNewMessageListener =
        object : PolyvNewMessageListener {
            override fun onNewMessage(json: String?, event: String?) {
                LogDispatcher.info(TAG, "onNewMessage: $event $json")
                // For "joinResponse", the camera and mute state is set up from the parent's
                // link-mic type first, and the channel is joined afterwards in the when below.
                if ("joinResponse" == event) {
                    applyJoinRoomId(PolyvGsonUtil.fromJson(MicJojnResuletModel::class.java,json).roomId)
                }

                when {
                    "joinResponse" == event -> { linkMicWrapper.joinChannel("") }
                    "joinLeave" == event -> processJoinLeave(json)
                    "MUTE_USER_MICRO" == event -> handleMuteMedia(
                        PolyvGsonUtil.fromJson(PolyvLinkMicMedia::class.java ,json)
                    )
                    "OPEN_MICROPHONE" == event -> applyMicphoneStatus(
                            PolyvGsonUtil.fromJson(PolyvMicphoneStatus::class.java , json)
                        )
                    "O_TEACHER_INFO" == event -> {
                        val teacherInfoEvent: PolyvTeacherInfo =
                            PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java ,json)
                        TeacherInfoManager.instance.update(
                            teacherInfoEvent
                        )
                    }
                    "LOGIN" == event -> {
                        val loginTeacherInfo: PolyvTeacherInfo =
                            PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java ,json)
                        TeacherInfoManager.instance.update(
                            loginTeacherInfo
                        )
                    }
                    "TEACHER_SET_PERMISSION" == event -> processBrushPermission(json , event)
                }
            }

            override fun onDestroy() {

            }

        }

    /**
     * Added to linkMicWrapper in onCreate and removed in onDestroy, so it outlives the view for a
     * short time at each end.
     */
    private var agEventHandler = object : PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            LogDispatcher.info(TAG, "onJoinChannelSuccess: $channel $uid $elapsed")
            postFromOuter {
                LogDispatcher.info(TAG, "onJoinChannelSuccess: open linkMic")
                with(linkMicWrapper) {
                    // Local audio starts muted after joining; it is unmuted later by a voice
                    // permission event or by the mic button.
                    muteLocalAudio(true)
                }
                linkMicBottomView.visibility = View.VISIBLE
                linkMicCallView.isSelected = true
            }
        }

        // Reached after leaveChannel calls in handleUserLeave and applyMicphoneStatus; it clears
        // the call button's selected state and hides the bottom bar.
        override fun onLeaveChannel() {
            LogDispatcher.info(TAG, "onLeaveChannel:")
            postFromOuter {
                LogDispatcher.info(TAG, "onLeaveChannel: close linkMic")
                linkMicCallView.isSelected = false
                linkMicBottomView.visibility = View.GONE
            }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
        override fun onUserJoined(uid: Int, elapsed: Int) {}
        override fun onUserOffline(uid: Int, reason: Int) {}
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {}
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {}
    }

    //处理用户自己的连麦权限
    open fun processBrushPermission(json: String? , event: String) {
        (parentFragment as? BasePolyvLinkMicParentFragment)?.let {
            // Does nothing when the parent is not a BasePolyvLinkMicParentFragment or has no PPT
            // fragment.
            val pptFragment = it.pptFragment ?: return
            LogDispatcher.info(TAG, "processBrushPermission: $json")
            val permissionModel: PolyvPPTAuthentic = PolyvGsonUtil.fromJson(PolyvPPTAuthentic::class.java , json) ?: return
            // PPT-or-above permissions are applied only to the local user; for other users the
            // method returns here.
            if (permissionModel.hasPPTOrAboveType()) {
                if (permissionModel.userId != PolyvChatManager.getInstance().userId) {
                    return
                }
                pptFragment.pptView.sendWebMessage(
                    "setPaintPermission",
                    "{\"userType\":\"" + permissionModel.type + "\"}"
                )
                pptFragment.pptView.sendWebMessage("setPaintStatus", "{\"status\":\"open\"}")
                // Authentication is forwarded when the PPT is on the main screen
                // (isLinkMicEnabled) or when the model reports no authentication.
                if (it.isLinkMicEnabled || permissionModel.hasNoAthuentic()) {
                    pptFragment.applyAuthentic(json)
                }
            } else if ("voice" == permissionModel.type && permissionModel.userId == PolyvChatManager.getInstance().userId) {
                linkMicBottomView.visibility =
                    if (permissionModel.hasVoicePermission()) View.VISIBLE else View.GONE
                // Local audio is unmuted when voice permission is granted and muted when it is revoked.
                linkMicWrapper.muteLocalAudio(!permissionModel.hasVoicePermission())
            }

            // The voice branch above already checked the user; this guard also stops the brush UI
            // below for permissions meant for someone else.
            if (permissionModel.userId != PolyvChatManager.getInstance().userId) return

            if (permissionModel.hasPPTOrAboveType()) {
                brushView.visibility =
                    if ("1" == permissionModel.status) View.VISIBLE else View.GONE
                // Example with status "1": when link mic is enabled, the overlay is shown and
                // brushView is left unselected, so setPaintEnabled(false) is sent. Otherwise the
                // overlay is hidden, brushView is selected, and setPaintEnabled(true) is sent.
                if (it.isLinkMicEnabled) {
                    brushPptFragment?.view?.visibility =
                        if ("1" == permissionModel.status) View.VISIBLE else View.GONE
                    brushView.isSelected = false
                } else {
                    brushPptFragment?.view?.visibility = View.GONE
                    brushView.isSelected = true
                }

                // Uses the first top-level fragment whose descendants include a
                // LinkMicStatusListener; if none is found, nothing is notified.
                var listener: LinkMicStatusListener? = null
                activity?.supportFragmentManager?.let { fm ->
                    for (fragment in fm.fragments) {
                        val value = fragment?.findDescendantFragment(LinkMicStatusListener::class.java)
                        if (value != null) {
                            listener = value
                            break
                        }
                    }
                }
                listener?.setPaintEnabled(brushView.isSelected)
            }
        }
    }

    /**
     * A null or unparsable event, or one with no user, is ignored.
     */
    fun processJoinLeave(json: String?) {
        val joinLeave = PolyvGsonUtil.fromJson(PolyvJoinLeaveSEvent::class.java ,json)
        val user = joinLeave?.user ?: return
        handleUserLeave(user.userId)
    }

    private fun handleUserLeave(userId: String?) {
        // Only acts when the leaving user is the local link-mic user; other users' leave events
        // cause no change.
        if (userId == linkMicWrapper.getLinkMicUid()) {
            linkMicWrapper.leaveChannel()
            ToastUtils.showLong("关闭连麦")
        }
    }

    /**
     * Driven by remote "MUTE_USER_MICRO" events. The selected state of cameraView or micView
     * mirrors the muted state. Any type other than "video" is treated as audio.
     */
    open fun handleMuteMedia(media: PolyvLinkMicMedia?) {
        media?.let {
            if ("video" == it.type) {
                ToastUtils.showShort(if (it.isMute) "摄像头已关闭" else "摄像头已打开")
                linkMicWrapper.muteLocalVideo(it.isMute)
                cameraView.isSelected = it.isMute
            } else {
                ToastUtils.showShort(if (it.isMute) "麦克风已关闭" else "麦克风已打开")
                linkMicWrapper.muteLocalAudio(it.isMute)
                micView.isSelected = it.isMute
            }
        }
    }

    private fun applyMicphoneStatus(status: PolyvMicphoneStatus?) {
        status?.let {
            // The comparison is case-sensitive, so only lowercase "audio" hides the camera and
            // camera-switch buttons.
            val isVoiceOnly = "audio" == it.type
            cameraView.visibility = if (isVoiceOnly) View.GONE else View.VISIBLE
            cameraSwitchView.visibility = if (isVoiceOnly) View.GONE else View.VISIBLE

            // Capitalised "Video"/"Audio" with "close" only removes the named user. Lowercase
            // types with "open" or "close" enable or disable the whole call. The first matching
            // branch wins.
            when {
                ("Video" == it.type || "Audio" == it.type) && "close" == it.status -> {
                    handleUserLeave(it.userId)
                }
                ("audio" == it.type || "video" == it.type) && "open" == it.status -> {
                    LogDispatcher.info(TAG, "processMicPhone: open linkMic")
                    // An empty userId marks a room-wide open, which is broadcast on PolyvRxBus as
                    // "openCallLinkMic".
                    if (TextUtils.isEmpty(it.userId)) {
                        val teacherStatusInfo = PolyvTeacherStatusInfo()
                        teacherStatusInfo.watchStatus = "openCallLinkMic"
                        PolyvRxBus.get().post(teacherStatusInfo)
                    }
                    postFromOuter {
                        linkMicCallView.isEnabled = true
                        linkMicBottomView.visibility = View.GONE
                    }
                }
                ("audio" == it.type || "video" == it.type) && "close" == it.status -> {
                    LogDispatcher.info(TAG, "processMicPhone: close linkMic")
                    // A close aimed at another user is ignored. A null userId falls through, and
                    // an empty one is also broadcast as "closeCallLinkMic" below.
                    if (it.userId != null && it.userId != linkMicWrapper.getLinkMicUid()) {
                        return
                    }
                    if (TextUtils.isEmpty(it.userId)) {
                        val teacherStatusInfo = PolyvTeacherStatusInfo()
                        teacherStatusInfo.watchStatus = "closeCallLinkMic"
                        PolyvRxBus.get().post(teacherStatusInfo)
                    }

                    // Leaving here also triggers onLeaveChannel, which hides the bottom bar a
                    // second time; the bar stays hidden in either order.
                    linkMicWrapper.leaveChannel()
                    postFromOuter {
                        linkMicCallView.isEnabled = false
                        linkMicBottomView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Reads the link-mic type from the parent's video view; a missing parent or type takes the
     * audio branch.
     */
    private fun applyJoinRoomId(roomId: String?) {
        val linkMicType = (parentFragment as? BasePolyvLinkMicParentFragment)?.videoView?.linkMicType
        // Both "video" and "Video" count as video calls; any other value, null included, sets up
        // audio only.
        if (linkMicType == "video" || linkMicType == "Video") {
            cameraView.visibility = View.VISIBLE
            cameraSwitchView.visibility = View.VISIBLE
            linkMicWrapper.muteLocalVideo(false)
        } else {
            //音频连麦
            cameraView.visibility = View.GONE
            cameraSwitchView.visibility = View.GONE
            linkMicWrapper.muteLocalVideo(true)
            // In audio mode the member list is told the local user is muted, matching the muted
            // local video above.
            parentFragment?.let { parentFragment ->
                (parentFragment as? BasePolyvLinkMicParentFragment)?.let { micParentFragment ->
                    micParentFragment.memberFragment?.updateSelfMute(true)
                }
            }
        }
    }

    /**
     * Hands the current pptFragment to the brush child so both act on the same PPT view.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is BasePolyvLinkMicBrushPptFragment) {
            childFragment.pptFragment = pptFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkMicWrapper.addEventHandler(agEventHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        linkMicWrapper.removeEventHandler(agEventHandler)
    }

    /**
     * Removing the listener here stops chat events from reaching views that are about to be
     * released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PolyvChatManager.getInstance().removeNewMessageListener(messageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraSwitchView = view.findViewById(R.id.controller_camera_switch)
        linkMicCallView = view.findViewById(R.id.controller_link_mic_call)
        linkMicBottomView = view.findViewById(R.id.link_mic_bottom_controller)
        brushView = view.findViewById(R.id.controller_brush)
        cameraView = view.findViewById(R.id.controller_camera)
        micView = view.findViewById(R.id.controller_mic)

        // Starts hidden until onJoinChannelSuccess or a voice permission shows it.
        linkMicBottomView.visibility = View.GONE

        // Brush clicks only act when the PPT is on the main screen (parent.isLinkMicEnabled);
        // otherwise a toast is shown and nothing else changes.
        brushView.setOnClickListener {
            parentFragment?.let {
                (it as? BasePolyvLinkMicParentFragment)?.let { parent ->
                    if (!parent.isLinkMicEnabled) {
                        ToastUtils.showLong("请将ppt切换到主屏再进行画笔操作")
                        return@let
                    }

                    val pptPermission = PolyvPPTAuthentic()
                    // The status is taken from the state before the toggle. Selected sends "1" and
                    // shows the overlay; unselected sends "0" and hides it.
                    pptPermission.status = if (brushView.isSelected) "1" else "0"
                    if (parent.isLinkMicEnabled && !pptPermission.hasTeacherAthuentic()) {
                        parent.pptFragment?.applyAuthentic(PolyvGsonUtil.toJson(pptPermission))
                    }
                    parent.pptFragment?.pptView?.sendWebMessage(
                        "setPaintStatus",
                        "{\"status\":\"" + (if (brushView.isSelected) "open\"" else "close\"") + "}"
                    )
                    //显示画笔页
                    brushPptFragment?.view?.visibility =
                        if (brushView.isSelected) View.VISIBLE else View.GONE
                    // Toggled after the web messages are sent, so the listener below receives the
                    // new state. Example: selected becomes unselected and setPaintEnabled(false)
                    // is sent.
                    brushView.isSelected = !brushView.isSelected

                    // Same lookup as in processBrushPermission: the first LinkMicStatusListener
                    // found under the activity's top-level fragments.
                    var listener: LinkMicStatusListener? = null
                    activity?.supportFragmentManager?.let { fm ->
                        for (fragment in fm.fragments) {
                            val value =
                                fragment.findDescendantFragment(LinkMicStatusListener::class.java)
                            if (value != null) {
                                listener = value
                                break
                            }
                        }
                    }
                    listener?.setPaintEnabled(brushView.isSelected)

                }
            }
        }

        cameraSwitchView.setOnClickListener {
            linkMicWrapper.switchCamera()
        }
        cameraView.setOnClickListener {
            val media = PolyvLinkMicMedia()
            // A selected camera button means video is muted, so a click asks for the opposite of
            // the current state.
            media.isMute = !cameraView.isSelected
            media.type = "video"
            // Local state changes only when sendMuteEvent returns true; if sending fails, the
            // button and the stream stay as they were.
            if (PolyvChatManager.getInstance().sendMuteEvent(media)) {
                cameraView.isSelected = !cameraView.isSelected
                linkMicWrapper.muteLocalVideo(media.isMute)

                parentFragment?.let {
                    (it as? BasePolyvLinkMicParentFragment)?.memberFragment?.updateSelfMute(media.isMute)
                }

            }
        }

        linkMicCallView.setOnClickListener {
            parentFragment?.let {
                (it as? BasePolyvLinkMicParentFragment)?.showLeaveDialog()
            }
        }

        // Works like the camera button, except the member list is not updated.
        micView.setOnClickListener {
            val media = PolyvLinkMicMedia()
            media.isMute = !micView.isSelected
            media.type = "audio"
            if (PolyvChatManager.getInstance().sendMuteEvent(media)) {
                micView.isSelected = !micView.isSelected
                linkMicWrapper.muteLocalAudio(media.isMute)
            }
        }
        // Registered last so every view above is bound before any chat event can reach a handler.
        PolyvChatManager.getInstance().addNewMessageListener(messageListener)
    }

    companion object {
        /**
         * Log tag passed to LogDispatcher by every log call here.
         */
        const val TAG = "KW_PolyvLinkMicConF"
    }

}
