/*
 * Shared String callback that ignores its argument, for use as a default.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

internal class NoOpAnnouncementCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }

    companion object {
        val instance = NoOpAnnouncementCallback()
    }
}
