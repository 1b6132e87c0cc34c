package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * Player states (as the renderers report them: -1 error, 5 playing, 6 paused, 7 completed) at
 * which the play record is saved.
 */
object PlayerStateSet {
    @JvmField
    val RECORD_STATES: Set<Int> = setOf(-1, 5, 6, 7)
}
