/*
 * Forwards each SDK player callback to the module's PlayerListener. Arguments pass through
 * unchanged, except position updates, which are scaled.
 */
package com.torleren.lib_lelink

import com.hpplay.sdk.source.api.ILelinkPlayerListener

class PlayerListenerAdapter(private val listener: PlayerListener) : ILelinkPlayerListener {

    override fun onCompletion() = listener.onCompletion()

    override fun onError(what: Int, extra: Int) = listener.onError(what, extra)

    override fun onInfo(what: Int, extra: Int) = listener.onInfo(what, extra)

    override fun onLoading() = listener.onLoading()

    override fun onPause() = listener.onPause()

    /**
     * Position and duration are multiplied by 1000, the reverse of seekTo's division, e.g. 90
     * becomes 90000.
     */
    override fun onPositionUpdate(position: Long, duration: Long) = listener.onPositionUpdate(position * 1000, duration * 1000)

    override fun onSeekComplete(what: Int) = listener.onSeekComplete(what)

    override fun onStart() = listener.onStart()

    override fun onStop() = listener.onStop()

    override fun onVolumeChanged(percent: Float) = listener.onVolumeChanged(percent)

    override fun onInfo(type: Int, extra: String?) = listener.onInfo(type, extra)
}
