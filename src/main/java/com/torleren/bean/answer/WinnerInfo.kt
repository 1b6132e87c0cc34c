package com.torleren.bean.answer

/**
 * 获胜信息
 */
data class WinnerInfo(
    var count: Int = 0,
    var user: Array<AnswerRankUser>? = null,
    var total_award: String? = null,
    var result: Int = 0
) {
    /**
     * 是否获胜
     */
    val isWin: Boolean
        get() = result == 1
}
