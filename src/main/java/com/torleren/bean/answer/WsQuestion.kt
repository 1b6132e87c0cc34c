/*
 * Wraps a question with its index and role; allowPlay is true only for role "player".
 */
package com.torleren.bean.answer

data class WsQuestion(
    var question: Question? = null,
    val index: Int = 0,
    var role: String? = null
) {
    companion object {
        const val PLAYER = "player"
    }

    /**
     * 是否可以参与回答
     */
    fun allowPlay(): Boolean = role == PLAYER
}
