/*
 * Shared DanmakuInfo callback that does nothing; PolyvChatRoom uses it as the default local
 * danmaku listener.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.video.DanmakuInfo

internal class NoOpLocalDanmakuCallback : (DanmakuInfo) -> Unit {
    override fun invoke(danmakuInfo: DanmakuInfo) {

    }

    companion object {
        val instance = NoOpLocalDanmakuCallback()
    }
}
