package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleren.base.fragment.BaseFragment

abstract class BaseRenderFragment<PlayConfig : Any?> : BaseFragment(), PlayRender<PlayConfig> {
    /**
     * Render与player的参数传递
     */
    private var playConfig: PlayConfig? = null

    /**
     * Holds no value at first, so the first status written always differs from the current one.
     */
    val mutableStatus = MutableLiveData<Int>()

    /**
     * The same object, exposed read-only to users of PlayRender.
     */
    override val status: LiveData<Int> = mutableStatus

    override fun getPlayConfig(): PlayConfig? = playConfig

    override fun setPlayConfig(value: PlayConfig?) {
        this.playConfig = value
    }

    abstract override fun getPlaybackSpeed(): PlaybackSpeedHolder

    abstract override fun getPlayerControl(): MediaController.MediaPlayerControl
}
