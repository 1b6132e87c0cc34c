/*
 * Holds a playback speed, whether it may be changed, and callbacks for speed changes.
 */
package com.torleren.ui.videoPlayer.videoView.render

import java.util.LinkedList

abstract class PlaybackSpeedHolder {

    val listeners: MutableList<(Float) -> Unit> = LinkedList()

    abstract var speed: Float

    abstract val isSpeedChangeable: Boolean
}
