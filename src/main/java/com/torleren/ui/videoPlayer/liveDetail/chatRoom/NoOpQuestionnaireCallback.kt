/*
 * Shared LiveLotteryQuestionnaire callback that discards its argument; PolyvChatRoom uses it as
 * the default survey handler.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.live.LiveLotteryQuestionnaire

internal class NoOpQuestionnaireCallback : (LiveLotteryQuestionnaire) -> Unit {
    override fun invoke(p1: LiveLotteryQuestionnaire) {

    }

    companion object {
        val instance = NoOpQuestionnaireCallback()
    }
}
