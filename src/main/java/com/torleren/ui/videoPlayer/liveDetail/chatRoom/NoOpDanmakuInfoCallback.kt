/*
 * Shared DanmakuInfo callback that does nothing, so a default can be invoked without null checks.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.video.DanmakuInfo

internal class NoOpDanmakuInfoCallback : (DanmakuInfo) -> Unit {
    override fun invoke(danmakuInfo: DanmakuInfo) {

    }

    companion object {
        val instance = NoOpDanmakuInfoCallback()
    }
}
