/*
 * Shared Int callback that ignores its value, used as a default listener.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

internal class NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {

    }

    companion object {
        val instance = NoOpIntCallback()
    }
}
