/*
 * Links the mute state of the web fragment it extends to the Polyv video view's volume and to the
 * Polyv audio focus manager. Once its view exists, it listens to the player fragment's state
 * changes. While audio sync is enabled, state 5 mutes and any other state unmutes. If the renderer
 * is not a BasePolyvRenderFragment, or it has no player fragment or video view, only the parent's
 * mute logic runs. mediaFragment is lateinit, so it must be assigned before anything reads it.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.api.common.player.PolyvAudioFocusManager
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveAkkaduFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost

class LiveAkkaduAccessoryFragment : LiveAkkaduFragment(), AccessoryHost {

    override fun muteAudio() {
        super.muteAudio()

        (renderer as? BasePolyvRenderFragment)?.playerFragment?.videoView?.apply {
            // Sets both the left and right channel volumes to zero. A null ijkMediaPlayer skips
            // this step, but the audio focus call below still runs.
            ijkMediaPlayer?.setVolume(0f, 0f)
            // Passes null to the audio focus manager. unmuteAudio passes the video view back with
            // addPlayer(this).
            PolyvAudioFocusManager.getInstance(context).addPlayer(null)
        }
    }

    override fun unmuteAudio() {
        super.unmuteAudio()
        (renderer as? BasePolyvRenderFragment)?.playerFragment?.videoView?.apply {
            ijkMediaPlayer?.setVolume(1f, 1f)
            PolyvAudioFocusManager.getInstance(context).addPlayer(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (renderer as? BasePolyvRenderFragment)?.playerFragment?.let {
            // isAudioSyncEnabled is read on each state change, not once here. Turning sync on or
            // off therefore takes effect at the next state the player reports.
            it.stateListener.add { state ->
                if (isAudioSyncEnabled()) {
                    // 播放器状态为 5 时静音，其余状态恢复声音
                    if (state == 5) {
                        muteAudio()
                    } else {
                        unmuteAudio()
                    }
                }
            }
        }
    }

    /**
     * 所属的媒体 Fragment，需由外部设置。
     * */
    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>
}
