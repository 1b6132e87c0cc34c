/*
 * Holds one question's outcome: option tallies, result text, own choice and card flag.
 */
package com.torleren.bean.answer

data class ShowAnswer(
    /**
     * 回答情况
     */
    var count: ShowAnswerCount? = null,
    /**
     * 回答结果：right 或 wrong
     */
    var result: String? = null,
    var right: String? = null,
    /**
     * 是否使用卡
     */
    var useCard: Int = 0,
    /**
     * 我的回答选项
     */
    var myself: String? = null
) {
    /**
     * A "wrong" result with a null or blank own choice makes isRight and isWrong both false.
     */
    companion object {
        const val RIGHT = "right"
        const val WRONG = "wrong"
    }

    /**
     * 是否回答正确
     */
    val isRight: Boolean
        get() = result == RIGHT

    /**
     * 是否回答错误
     */
    val isWrong: Boolean
        get() = result == WRONG && !myself.isNullOrBlank()
}
