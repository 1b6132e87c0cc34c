/*
 * Contract that a render exposes: a playback control, an integer play state stream, a speed holder
 * and the current config.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController
import androidx.lifecycle.LiveData

interface PlayRender<PlayConfig> {

    val playerControl: MediaController.MediaPlayerControl

    /**
     * Renderers publish states here, such as -1 and 4.
     */
    val playStateLiveData: LiveData<Int>

    val playbackSpeed: PlaybackSpeedHolder

    var playConfig: PlayConfig?
}
