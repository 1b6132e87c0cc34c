/*
 * Shows a link-mic video overlay on top of the cloud-class player. Chat events (LOGIN, onSliceID,
 * O_TEACHER_INFO) fill roomId, sessionId and teacherId. An onSliceID event also calls
 * fetchJoinStatus, which reads the link-mic join list and takes the teacher's user id from it.
 * When the link-mic channel is joined, the overlay PolyvRtcFragment is added or shown in
 * R.id.vv_polyv and videoView is paused. When the channel is left, the overlay is hidden and the
 * last videoId is played again. Both listeners are registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.View
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceIdVO
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.PolyvLinkMicWrapperHolder
import com.torleren.util.LogDispatcher
import teacher.TeacherInfoManager

class PolyvCouldClassRtcFragment : PolyvCloudClassFragment() {

    private val logTag = "KW_PolyvCouldClassRtcFragment"

    /**
     * Keeps the id so onLeaveChannel can restart the same video after link-mic ends.
     */
    override fun playVideo(videoId: String) {
        this.videoId = videoId
        super.playVideo(videoId)
    }

    private var videoId = ""

    /*连麦相关信息*/
    private var roomId = ""
    /**
     * Set from slice-id messages, and used by fetchJoinStatus only when videoView has no channel
     * session id.
     */
    private var sessionId = ""
    /**
     * Written by both handleTeacherInfo and fetchJoinStatus, so whichever runs last wins.
     * rtcFragment reads it only once, when it is first created.
     */
    private var teacherId = ""

    private lateinit var linkMicWrapper: PolyvLinkMicWrapperHolder

    /**
     * Asks the link-mic holder for the current join list and keeps the userId of the entry whose
     * userType is "teacher". If several entries match, the last one wins. Room and session ids
     * come from videoView.modleVO first and fall back to the ids gathered from chat.
     */
    private fun fetchJoinStatus() {
        val holder = PolyvLinkMicWrapperHolder.getOrCreate(requireActivity())
        holder.getLinkStatus(object : PolyvrResponseCallback<PolyvLinkMicJoinStatus>() {
            override fun onSuccess(data: PolyvLinkMicJoinStatus?) {
                data?.joinList?.forEach {
                    PolyvCommonLog.e(logTag, "join id is:" + it.userId)
                    if ("teacher" == it.userType) {
                        teacherId = it.userId
                        PolyvCommonLog.e(logTag, "teacher id is $teacherId")
                    }
                }
            }
        },
            videoView.modleVO?.channelId?.toString() ?: roomId,
            videoView.modleVO?.channelSessionId
                ?: sessionId, true)
    }

    /**
     * If the message does not parse into a login event, roomId is left unchanged.
     */
    private fun handleLoginMessage(message: String?, event: String?) {
        PolyvCommonLog.d(logTag, "receive login message:$message")
        PolyvEventHelper.getEventObject(
            PolyvLoginEvent::class.java,
            message, event
        )
            ?.apply {
                roomId = user.roomId
            }
    }

    /**
     * sessionId changes only when the message carries data, but the join-status query runs either
     * way.
     */
    fun handleSliceId(message: String?) {
        PolyvGsonUtil.fromJson(PolyvSocketSliceIdVO::class.java, message)?.data?.let { sessionId = it.sessionId }
        fetchJoinStatus()
    }

    /**
     * Messages without data are ignored. Otherwise it records the teacher id and passes the whole
     * info object to TeacherInfoManager.
     */
    private fun handleTeacherInfo(message: String?) {
        PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java, message)
            ?.takeIf { it.data != null }
            ?.also {
                teacherId = it.data.userId
                PolyvCommonLog.e(logTag, "teacher id is $teacherId")
                TeacherInfoManager.instance.update(it)
            }
    }

    /**
     * teacherId is copied into the fragment once, on first access. A teacher id that arrives later
     * does not reach an already created rtcFragment.
     */
    private val rtcFragment by lazy {
        PolyvRtcFragment().apply {
            teacherId = this@PolyvCouldClassRtcFragment.teacherId
        }
    }

    /**
     * Does nothing unless the live model reports RTC support. The first show adds the fragment to
     * R.id.vv_polyv, and later calls only show or hide it.
     */
    private fun updateRtcVisibility(visible: Boolean) {
        if (videoView.modleVO?.isSupportRTCLive != true) {
            LogDispatcher.error(logTag, "live is not support rtc live")
            return
        }

        childFragmentManager.beginTransaction().apply {
            if (visible) {
                if (!rtcFragment.isAdded) {
                    add(R.id.vv_polyv, rtcFragment)
                } else {
                    show(rtcFragment)
                }
            } else {
                hide(rtcFragment)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * Joining the channel shows the RTC view and pauses the normal player. Leaving hides the RTC
     * view and restores the player by replaying videoId.
     */
    private val linkMicEventListener = object : PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {//加入频道成功
            updateRtcVisibility(true)
            postFromOuter { videoView.pause() }
        }

        override fun onLeaveChannel() {//频道离开
            updateRtcVisibility(false)
            postFromOuter { playVideo(videoId) }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {

        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {

        }

        override fun onUserJoined(uid: Int, elapsed: Int) {

        }

        override fun onUserOffline(uid: Int, reason: Int) {

        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {

        }
    }

    private val newMessageListener = object : PolyvNewMessageListener {
        override fun onDestroy() {
        }

        override fun onNewMessage(message: String?, event: String?) {
            when (event) {
                "onSliceID" -> {
                    handleSliceId(message)
                }
                "O_TEACHER_INFO" -> {
                    handleTeacherInfo(message)
                }
                "LOGIN" -> {
                    handleLoginMessage(message, event)
                }
                "onSliceID" -> {
                    handleSliceId(message)
                }
            }
        }

    }

    /**
     * The link-mic handler and the chat listener are both paired with onViewCreated and
     * onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        linkMicWrapper.removeEventHandler(linkMicEventListener)
        PolyvChatManager.getInstance().removeNewMessageListener(newMessageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postFromOuter {
            linkMicWrapper = PolyvLinkMicWrapperHolder.getOrCreate(requireActivity())
            linkMicWrapper.addEventHandler(linkMicEventListener)
        }
        PolyvChatManager.getInstance().addNewMessageListener(newMessageListener)
    }

}
