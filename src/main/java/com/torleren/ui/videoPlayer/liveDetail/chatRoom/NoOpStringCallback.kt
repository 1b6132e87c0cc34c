/*
 * Shared String callback that ignores its argument; PolyvChatRoom uses it as the default error
 * handler.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

internal class NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }

    companion object {
        val instance = NoOpStringCallback()
    }
}
