/*
 * Creates a cloud-class video view as the fragment's root and starts live playback for a video id.
 * Video-view callbacks become numeric state codes on stateListener and status objects posted on
 * PolyvRxBus. A chat listener is registered from onCreate until onDestroy; it applies slice
 * messages to the main screen only while the activity's link-mic wrapper reports joined. playVideo
 * uses videoView, so it must run after onViewCreated.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.PolyvLinkMicWrapperHolder
import com.torleren.util.LogDispatcher
import dorrobex.SdkInitializer
import app.player.PolyvVideoViewSetup

/**
 * 云直播播放器处理器.
 *
 */
open class PolyvCloudClassFragment : BasePolyvVideoFragment<PolyvCloudClassVideoView>() {

    companion object {
        const val TAG = "KW_PolyvCloudClassFragment"

        /**
         * A true value posts "live_ppt" and false posts "live_no_ppt", as a teacher status on the
         * shared bus.
         */
        private fun PolyvCloudClassFragment.postPptStatus(showPptFrame: Boolean) {
            val info = PolyvTeacherStatusInfo().apply {
                watchStatus = when (showPptFrame) {
                    true -> "live_ppt"
                    else -> "live_no_ppt"
                }
            }
            PolyvRxBus.get().post(info)
        }

        /**
         * Runs when the player is prepared and posts two objects in order: a teacher status of
         * "star", then a class detail of "live".
         */
        private fun PolyvCloudClassFragment.postStarStatus() {
            val info = PolyvTeacherStatusInfo().apply {
                watchStatus = "star"
            }
            PolyvRxBus.get().post(info)
            val detail: PolyvLiveClassDetailVO.DataBean = PolyvLiveClassDetailVO.DataBean().apply {
                watchStatus = "live"
            }
            PolyvRxBus.get().post(detail)
        }

        /**
         * Link-mic state 4 maps to "closeCallLinkMic"; every other value, such as 0 or 5, maps to
         * "openCallLinkMic".
         */
        private fun postMicPhoneStatus(linkMicState: Int) {
            PolyvCommonLog.d(TAG, "showMicPhoneLine")
            val teacherInfo = PolyvTeacherStatusInfo()
            teacherInfo.watchStatus = when (linkMicState) {
                4 -> "closeCallLinkMic"
                else -> "openCallLinkMic"
            }
            PolyvRxBus.get().post(teacherInfo)
        }

    }

    /**
     * Only the "onSliceID" and "onSliceControl" events are handled, and every other event is
     * ignored.
     */
    inner class SliceMessageListener : PolyvNewMessageListener {
        override fun onNewMessage(message: String?, event: String?) {
            when (event) {
                "onSliceID", "onSliceControl" -> {
                    // The fragment may be detached when a message arrives; without an activity the
                    // message is dropped.
                    val activity = activity ?: return
                    val wrapper = PolyvLinkMicWrapperHolder.getOrCreate(activity)
                    when (wrapper.joined) {
                        true -> {
                            // The message is skipped if parsing yields null or has no data. An
                            // isCamClosed value of 0 passes true to updateMainScreenStatus, and
                            // any other value, such as 1, passes false.
                            PolyvGsonUtil.fromJson(PolyvSocketSliceControlVO::class.java, message)?.let {
                                if (it.data != null) videoView.updateMainScreenStatus(it.data.isCamClosed == 0)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }

        override fun onDestroy() {

        }
    }

    /**
     * One instance is kept so that the object added in onCreate is the same one removed in
     * onDestroy.
     */
    private val messageListener = SliceMessageListener()

    /**
     * Builds the parameters from the video id and the user and viewer ids from SdkInitializer,
     * then adds options. Playback starts in mode 1002, and the same params object is passed to
     * applyPlayInfo.
     */
    open fun playVideo(videoId: String) {
        val params: PolyvBaseVideoParams = PolyvCloudClassVideoParams(
            videoId,
            SdkInitializer.userId,
            SdkInitializer.getViewerId(),
        )
        params.buildOptions("wait_ad", true)
            .buildOptions("marquee", true)
            .buildOptions("params2", SdkInitializer.getParams2())
        videoView.playByMode(params, 1002)
        PolyvVideoViewSetup.applyPlayInfo(videoView, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered for the whole fragment lifetime, not just the view's
        // lifetime.
        PolyvChatManager.getInstance().addNewMessageListener(messageListener)
    }

    /**
     * The returned view becomes videoView through the cast in the base class's onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PolyvCloudClassVideoView(requireContext()).apply {
            id = R.id.vv_polyv
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PolyvChatManager.getInstance().removeNewMessageListener(messageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the live stream ends, state 7 is reported, an "end" detail is posted and the
        // link-mic channel is left. When no live is currently running, state 3 is reported and
        // "no_stream" is posted.
        videoView.setOnNoLiveAtPresentListener(object : IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener {
            override fun onLiveEnd() {
                stateListener.onStateChanged(7)
                LogDispatcher.error(TAG, "直播已结束")
                val detail: PolyvLiveClassDetailVO.DataBean = PolyvLiveClassDetailVO.DataBean().apply {
                    watchStatus = "end" // live end
                }
                PolyvRxBus.get().post(detail)
                PolyvLinkMicWrapper.getInstance().leaveChannel()
            }

            override fun onNoLiveAtPresent() {
                stateListener.onStateChanged(3)
                LogDispatcher.error(TAG, "直播未开始")
                val info = PolyvTeacherStatusInfo().apply {
                    watchStatus = "no_stream"
                }
                PolyvRxBus.get().post(info)
            }
        })
        // Each microphone state change is forwarded as a teacher status on the bus.
        videoView.setMicroPhoneListener { linkMicState ->
            postMicPhoneStatus(linkMicState)
        }

        videoView.setOnPPTShowListener(object : IPolyvVideoViewListenerEvent.OnPPTShowListener {
            // The external listener is called first. A pptStatus of 0 counts as the PPT being
            // shown, while 1 or any other value posts "live_no_ppt".
            override fun showPPTView(pptStatus: Int) {
                pptShowListener?.showPPTView(pptStatus)
                postPptStatus(pptStatus == 0)
            }

            override fun showNoPPTLive(mainMute: Boolean) {
                pptShowListener?.showNoPPTLive(mainMute)
            }
        })

        // Together with the live listener above, this gives the state codes 1 for preparing, 2 for
        // prepared, 3 for no live and 7 for ended.
        videoView.setOnPreparedListener(object : IPolyvVideoViewListenerEvent.OnPreparedListener {
            override fun onPreparing() {
                stateListener.onStateChanged(1)
                PolyvCommonLog.i(TAG, "onPreparing")
            }

            override fun onPrepared() {
                stateListener.onStateChanged(2)
                postStarStatus()
            }
        })

    }

}
