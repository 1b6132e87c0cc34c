/*
 * Holds what every render fragment shares: the config passed between render and player, and one
 * mutable integer play state exposed read-only both as status and as playStateLiveData. Subclasses
 * must supply speed and playback control.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleren.base.fragment.BaseFragment

abstract class BaseRenderFragment<PlayConfig : Any?> : BaseFragment(), PlayRender<PlayConfig> {
    /**
     * Render与player的参数传递
     */
    override var playConfig: PlayConfig? = null

    /**
     * Written only by subclasses; it starts with no value, so the first comparison against a new
     * state always differs.
     */
    val mutableStatus = MutableLiveData<Int>()

    val status: LiveData<Int> = mutableStatus

    override val playStateLiveData: LiveData<Int> get() = mutableStatus

    abstract override val playbackSpeed: PlaybackSpeedHolder

    abstract override val playerControl: MediaController.MediaPlayerControl
}
