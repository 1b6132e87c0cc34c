/*
 * Receives casting playback events: state changes, seek, info, errors, volume and position.
 */
package com.torleren.lib_lelink

/**
 * 投屏播放回调（位置与时长为毫秒）
 */
interface PlayerListener {
    fun onLoading()

    fun onStart()

    fun onPause()

    fun onCompletion()

    fun onStop()

    fun onSeekComplete(position: Int)

    fun onInfo(what: Int, extra: Int)

    /**
     * Overload of onInfo whose extra is a nullable String instead of an Int.
     */
    fun onInfo(type: Int, extra: String?)

    fun onError(what: Int, extra: Int)

    fun onVolumeChanged(percent: Float)

    fun onPositionUpdate(position: Long, duration: Long)
}
