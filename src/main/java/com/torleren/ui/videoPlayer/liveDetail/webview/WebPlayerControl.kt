/*
 * Declares what a web-based player must offer: setting the volume and reporting play-state changes
 * through a callback.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

interface WebPlayerControl {

    /**
     * 设置音量
     */
    fun setVolume(volume: Int)

    /**
     * 监听播放状态
     */
    fun setPlayStateListener(listener: (isPlaying: Boolean) -> Unit)
}
