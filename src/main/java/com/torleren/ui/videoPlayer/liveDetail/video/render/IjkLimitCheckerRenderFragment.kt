/*
 * Swaps the inherited player control for a lazily built IjkLimitPlayerControl wrapped around
 * super's control, so seek targets are capped.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.render

import android.widget.MediaController

import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment

/**
 * 播放时间限制渲染层
 */
class IjkLimitCheckerRenderFragment : IjkRenderFragment() {
    override val playerControl: MediaController.MediaPlayerControl get() = playerControlLazy
    private val playerControlLazy by lazy { IjkLimitPlayerControl(super.playerControl) }
}
