/*
 * Keeps a local list of link-mic members in sync from two sources: chat socket messages, through
 * the message listener, and engine callbacks, through the event handler. A full refresh through
 * linkMicWrapper.getLinkStatus replaces the list's contents. Individual events patch single
 * entries. Subclasses draw the result through updateMemberList and setCamClosed. Both listeners
 * are registered in onViewCreated and removed in onDestroyView, and roomId/sessionId are fallbacks
 * filled from LOGIN and onSliceID messages.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSendCupEvent
import com.easefun.polyv.cloudclass.chat.event.linkmic.PolyvJoinRequestSEvent
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceIdVO
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.util.LogDispatcher
import player.LivePlayerControl

/**
 * 保利威连麦成员列表基类
 */
abstract class BasePolyvLinkMicMemberFragment : BasePolyvLinkMicFragment() {

    /**
     * The same list instance is always handed to updateMemberList, so a subclass holding it sees
     * later mutations; fetchJoinStatus clears and refills it instead of replacing it.
     */
    val members: MutableList<PolyvJoinInfoEvent> = mutableListOf()

    /**
     * Fallback channel id for status requests when no cloud class video view is available; empty
     * until a LOGIN message arrives.
     */
    private var roomId = ""

    /**
     * Fallback session id for status requests, taken from onSliceID messages.
     */
    private var sessionId = ""

    /**
     * A single fixed instance, so scheduleRetry can cancel a pending refresh with removeCallbacks
     * before posting it again.
     */
    private val refreshRunnable = Runnable {
        fetchJoinStatus()
    }

    private val messageListener = object : PolyvNewMessageListener {
        override fun onDestroy() {}

        // The string literal sits on the left of each comparison, so a null type matches no branch
        // and the message is ignored.
        override fun onNewMessage(message: String?, type: String?) {
            if ("joinRequest" == type) {
                handleJoinRequest(message)
            } else if ("onSliceID" == type) {
                // The slice message is parsed here for the camera state and parsed again inside
                // handleSliceId for the session id.
                val sliceIdVO = PolyvGsonUtil.fromJson(PolyvSocketSliceIdVO::class.java, message)
                sliceIdVO?.data?.let {
                    // 全体禁画状态
                    setCamClosed(it.isCamClosed == 0)
                }
                handleSliceId(message)
            } else if ("SEND_CUP" == type) {
                // 奖杯
                val event = PolyvEventHelper.getEventObject<PolyvSendCupEvent>(
                    PolyvSendCupEvent::class.java,
                    message,
                    type
                )
                val owner = event?.owner
                // A cup event without an owner returns before any list refresh.
                if (owner == null) return
                // Matches on loginId, not uid or userId; every matching entry gets the count.
                members.forEach {
                    if (owner.userId == it.loginId) {
                        it.cupNum = owner.num
                    }
                }
                updateMemberList(members)
                // 权限刷新
            } else if ("TEACHER_SET_PERMISSION" == type) {
                handleTeacherSetPermission(message, type)
            } else if ("LOGIN" == type) {
                handleLoginMessage(message, type)
            } else if ("onSliceID" == type) {
                handleSliceId(message)
            }
        }
    }

    fun getCloudVideoView(): PolyvCloudClassVideoView? {
        // Null when the activity is not a LivePlayerControl or its view is not a cloud class view;
        // request callers then use roomId and sessionId.
        return (activity as? LivePlayerControl)?.getVideoView() as? PolyvCloudClassVideoView
    }

    private fun handleTeacherSetPermission(message: String?, type: String?) {
        val permission = PolyvGsonUtil.fromJson(PolyvPPTAuthentic::class.java, message) ?: return
        // Only "voice" permission changes pass on; anything for which hasPPTOrAboveType is true is
        // ignored.
        if (permission.hasPPTOrAboveType() || permission.type != "voice") return
        val member = members.find { it.userId == permission.userId }
        member?.run {
            // A missing ClassStatus is created, so a found member always ends up with voice set to
            // 1 or 0.
            classStatus = (classStatus ?: PolyvJoinInfoEvent.ClassStatus()).apply {
                this.voice = if (permission.hasVoicePermission()) {
                    1
                } else {
                    0
                }
            }
        }
        // On a grant, a refresh is scheduled only when the user is not yet listed, so a later
        // fetch supplies the uid. On a revoke, removeMember refreshes the UI even when the user
        // was never listed.
        if (permission.hasVoicePermission()) {
            // 有权限（刷新信息获得uid）
            scheduleRetry(permission.userId, member)
        } else {
            removeMember(permission.userId, member)
        }
    }

    /**
     * 处理申请连麦消息-提供一个学生信息
     */
    fun handleJoinRequest(message: String?) {
        val request = PolyvGsonUtil.fromJson(PolyvJoinRequestSEvent::class.java, message)?.user
            ?: return
        // Entries are deduplicated by uid; an existing entry is replaced in place, keeping its
        // position. No UI refresh follows here.
        val index = members.indexOfFirst { it.uid == request.uid }
        if (index >= 0) {
            members[index] = request
        } else {
            members.add(request)
        }
    }

    /**
     * 成员不在列表中时，延迟重新获取连麦列表
     */
    private fun scheduleRetry(userId: String, member: PolyvJoinInfoEvent?) {
        // A known member schedules nothing. When several unknown members arrive in quick
        // succession, each call cancels the pending run, so only one fetch runs, 3000 ms after the
        // last call.
        if (member == null) {
            removeCallbacks(refreshRunnable)
            postDelayedIfAlive(refreshRunnable, 3000) //刷新为了更新member
        }
    }

    private fun handleLoginMessage(message: String?, type: String?) {
        PolyvCommonLog.d(TAG, "receive login message:$message")
        PolyvEventHelper.getEventObject<PolyvLoginEvent>(
            PolyvLoginEvent::class.java,
            message,
            type,
        )?.let {
            // Stored for later status requests as the channel fallback.
            roomId = it.user.roomId
        }
    }

    fun handleSliceId(message: String?) {
        PolyvGsonUtil.fromJson(PolyvSocketSliceIdVO::class.java, message)?.data?.let {
            sessionId = it.sessionId
        }
        requestMembers(false)
    }

    /**
     * 请求连麦状态
     */
    private fun requestMembers(forceUpdateUI: Boolean) {
        val result = object : PolyvrResponseCallback<PolyvLinkMicJoinStatus>() {
            override fun onSuccess(t: PolyvLinkMicJoinStatus?) {
                if (forceUpdateUI) {
                    members
                }
            }
        }

        // Video view values take precedence; roomId and sessionId are used only when the view or
        // its fields are null.
        linkMicWrapper.getLinkStatus(
            result,
            (getCloudVideoView()?.modleVO?.channelId?.toString()) ?: roomId,
            getCloudVideoView()?.modleVO?.channelSessionId ?: sessionId, true
        )
    }

    abstract fun setCamClosed(closed: Boolean)

    abstract fun updateMemberList(members: List<PolyvJoinInfoEvent>)

    fun removeMember(userId: String, member: PolyvJoinInfoEvent?) {
        // Removal uses the list's remove on the given object; the UI is refreshed whether or not
        // anything was removed.
        if (member != null) {
            members.remove(member)
        }
        updateMemberList(members)
    }

    fun fetchJoinStatus() {
        val result = object : PolyvrResponseCallback<PolyvLinkMicJoinStatus>() {
            override fun onSuccess(t: PolyvLinkMicJoinStatus?) {
                // A null response or a null joinList leaves the list empty.
                members.run {
                    clear()
                    addAll(t?.joinList ?: arrayListOf())
                }
                // For type "audio" the list contents are still replaced, but updateMemberList is
                // not called.
                if (t?.type != "audio") {
                    //更新列表
                    updateMemberList(members)
                }
            }
        }
        linkMicWrapper.getLinkStatus(
            result,
            getCloudVideoView()?.modleVO?.channelId?.toString() ?: roomId,
            getCloudVideoView()?.modleVO?.channelSessionId ?: sessionId, true
        )
    }

    fun updateSelfMute(isMute: Boolean) {
        // Finds the local user by userId against linkMicUid, whereas the engine callbacks below
        // match on uid.
        members.find { it.userId == linkMicWrapper.linkMicUid }?.run {
            mute = isMute
        }
        updateMemberList(members)
    }

    private val agEventHandler = object : PolyvLinkMicAGEventHandler() {
        // Engine uids arrive as Int and are turned into strings to compare with member uid fields.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            LogDispatcher.info(TAG, "onUserJoined: $uid $elapsed")
            // 新用户加入，刷新状态。
            postIfAlive { scheduleRetry("$uid", null) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            LogDispatcher.info(TAG, "onUserOffline: $uid $reason")
            postFromOuter {
                val userId = "$uid"
                // If the uid is not listed, removeMember still calls updateMemberList.
                removeMember(userId, members.find { it.uid == "$uid" })
            }
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            LogDispatcher.info(TAG, "onUserMuteAudio: $uid $muted")
            // The lookup, the mute change and the list refresh are all posted.
            postFromOuter {
                // The UI is refreshed only when a member with that uid is found.
                members.find { it.uid == "$uid" }?.run {
                    mute = muted
                    // 通知刷新
                    updateMemberList(members)
                }
            }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            LogDispatcher.info(TAG, "onUserMuteVideo: $uid $muted")
            postFromOuter {
                members.find { it.uid == "$uid" }?.run {
                    mute = muted
                    // 通知刷新
                    updateMemberList(members)
                }
            }
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            LogDispatcher.info(TAG, "onJoinChannelSuccess: $channel $uid $elapsed")

            postFromOuter {}
        }

        override fun onLeaveChannel() {
            LogDispatcher.info(TAG, "onLeaveChannel: ")
            postFromOuter {
                // 移除自己
                members.removeAll { it.uid == linkMicWrapper.linkMicUid }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes both registrations made in onViewCreated, so no callback reaches this fragment
        // after its view is gone.
        linkMicWrapper.removeEventHandler(agEventHandler)
        PolyvChatManager.getInstance().removeNewMessageListener(messageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the first fetch, so messages arriving while the request is
        // in flight are still handled.
        PolyvChatManager.getInstance().addNewMessageListener(messageListener)
        linkMicWrapper.addEventHandler(agEventHandler)
        fetchJoinStatus()
    }

    companion object {
        /**
         * Tag shared by PolyvCommonLog and LogDispatcher calls in this class.
         */
        const val TAG = "KW_PolyvLinkMicMemberF"
    }
}
