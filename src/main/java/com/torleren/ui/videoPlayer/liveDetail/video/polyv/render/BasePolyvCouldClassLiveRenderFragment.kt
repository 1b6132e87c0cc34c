/*
 * A live cloud-class renderer that binds a PPT view to the Polyv video view and connects the PPT
 * page's JS callbacks to back navigation, chat socket messages and play/pause. It also exposes a
 * MediaPlayerControl that checks the network before starting. Setting playConfig marks the
 * fragment as rendered, and from then on the control's isStartPending reads true. The deferred
 * start plays the configured channel only when the player is a PolyvCloudClassFragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvCloudClassPPTProcessor
import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo
import com.torleren.ui.videoPlayer.videoView.accessory.DelegatingMediaPlayerControl
import network.NetworkChecker

/**
 * 提供基础：
 * 1. bindPptView
 *
 */
abstract class BasePolyvCouldClassLiveRenderFragment : BasePolyvRenderFragment() {
    override var playConfig: PolyvPlayerInfo?
        get() = super.playConfig
        set(value) {
            // The flag is raised before delegating, so it is already true while the inherited
            // setter runs; it is never reset.
            rendered = true
            super.playConfig = value
        }
    /** 设置过[playConfig]后为true */
    private var rendered = false

    override fun bindPptView(view: IPolyvPPTView) {
        playerFragment.videoView.bindPPTView(view)
        // PPT视图&视频视图的联动&消息处理
        val handler: IPolyvWebMessageProcessor<PolyvCloudClassPPTProcessor.CloudClassJSCallback> =
            PolyvCloudClassPPTProcessor(null)
        with(view) {
            this.addWebProcessor(handler)
            handler.registerJSHandler(object : PolyvCloudClassPPTProcessor.CloudClassJSCallback {

                override fun backTopActivity() {
                    activity?.onBackPressed()
                }

                override fun reloadVideo() {
                }

                override fun brushPPT(message: String) {
                    // Forwards the PPT's raw message payload to the chat socket under the event
                    // name "message".
                    chatManager.sendScoketMessage("message", message)
                }

                override fun screenBSSwitch(screenBS: Boolean) {
                }

                override fun startOrPause(start: Boolean) {
                    if (start)
                        playerFragment.videoView.start()
                    else
                        playerFragment.videoView.pause()
                }

                override fun screenPLSwitch(screenPL: Boolean) {
                }
            })
        }
    }

    /**
     * Initialised at construction, so it is ready before any bindPptView call, even though it is
     * declared after that method.
     */
    private val chatManager = PolyvChatManager.getInstance()

    /**
     * Returns the same lazily built accessory each time, which holds playerFragment.videoView from
     * its first access onward.
     */
    override val playerControl: MediaController.MediaPlayerControl
        get() = accessory

    private val accessory by lazy {
        object : DelegatingMediaPlayerControl(playerFragment.videoView) {

            override fun runWhenReady(action: () -> Unit) {
                // On Wi-Fi, or when mobile playback is allowed, the action runs at once; otherwise
                // only the dialog's positive button runs it, and cancel drops it.
                if (NetworkChecker(requireContext()).isMobilePlayAllowed() || NetworkChecker.isWifi(requireContext())) {
                    action()
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play) { _, _ -> action() }
                        .show()
                }
                // This runs after either branch, so the flag is set even while the dialog is still
                // open.
                isStartPending = true
            }

            override var isStartPending: Boolean
                get() = super.isStartPending || rendered
                set(value) {
                    super.isStartPending = value
                }

            override fun onDeferredStart() {
                // With no config there is nothing to play, so the deferred start does nothing.
                val info = playConfig ?: return
                with(playerFragment) {
                    // Only PolyvCloudClassFragment players are started by channel id; other player
                    // types are left untouched here.
                    if (this is PolyvCloudClassFragment) {
                        playVideo(info.channelId)
                    }
                }
            }
        }
    }

}
