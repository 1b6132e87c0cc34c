/*
 * Playback render fragment that uses a PolyvVideoVideoFragment as its player and links a PPT view
 * to that player's video view. Its player control is a PlaybackAccessory, created lazily.
 * Assigning playConfig sets valueSet, which the accessory reads to treat the start as pending. The
 * accessory later reads playConfig to start the configured video.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.view.View
import android.widget.MediaController.MediaPlayerControl
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTVodProcessor
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTVodProcessor.PolyvVideoPPTCallback
import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.lib_polyvplayer.player2.player.PolyvVideoVideoFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo

/**
 * 保利威回放渲染器实现
 */
open class PolyvCouldClassPlaybackRenderFragment : BasePolyvRenderFragment() {

    override fun createPlayerFragment(): BasePolyvVideoFragment<*> = PolyvVideoVideoFragment()

    /**
     * The PPT view is first bound to the video view, and then a VOD PPT processor is attached
     * whose JS handler answers the page's queries.
     */
    override fun bindPptView(pptView: IPolyvPPTView) {
        playerFragment.videoView.bindPPTView(pptView)
        val pptVodProcessor: IPolyvWebMessageProcessor<PolyvVideoPPTCallback> =
            PolyvPPTVodProcessor(null)
        pptView.addWebProcessor(pptVodProcessor)
        pptVodProcessor.registerJSHandler(object : PolyvVideoPPTCallback {
            override fun callVideoDuration(callback: CallBackFunction) {
                PolyvCommonLog.d(
                    TAG,
                    "callVideoDuration:"
                )
                //获取当前播放的时长
                val time = """{"time":${playerFragment.videoView.currentPosition}}"""
                PolyvCommonLog.d(
                    TAG,
                    "time:$time"
                )
                // The reply carries the current position, not the total length, as JSON such as
                // {"time":12345}.
                callback.onCallBack(time)
            }

            override fun pptPrepare() {
                // When the PPT reports it is prepared, its loading view is hidden.
                pptView.setLoadingViewVisible(View.INVISIBLE)
            }

            override fun pptPositionChange(flag: Boolean) {
            }
        })
    }

    /**
     * 是否已设置过[PolyvPlayerInfo]。
     */
    internal var valueSet = false

    /**
     * Built on first playerControl read, so playerFragment.videoView is not accessed until then.
     */
    private val playbackControl: MediaPlayerControl by lazy {
        PlaybackAccessory(this, playerFragment.videoView)
    }

    override var playConfig: PolyvPlayerInfo?
        get() = super.playConfig
        set(value) {
            // The flag is set before delegating, and on any assignment, including null.
            valueSet = true
            super.playConfig = value
        }

    /**
     * The limited playback subclass overrides this again to wrap the accessory.
     */
    override val playerControl: MediaPlayerControl get() = playbackControl

    companion object {
        /**
         * Log tag for the PPT bridge messages above.
         */
        const val TAG = "KW_PolyvCouldClassPlaybackRenderF"
    }
}
