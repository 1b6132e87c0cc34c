/*
 * Shared RedEnvelopeModel callback that discards its argument; it is the default red envelope
 * handler in PolyvChatRoom.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.live.RedEnvelopeModel

internal class NoOpRedEnvelopeCallback : (RedEnvelopeModel) -> Unit {
    override fun invoke(p1: RedEnvelopeModel) {

    }

    companion object {
        val instance = NoOpRedEnvelopeCallback()
    }
}
