/*
 * Holds a user's nickname, avatar address and award amount, each as nullable text.
 */
package com.torleren.bean.answer

data class AnswerRankUser(
    /**
     * 用户昵称
     */
    var username: String? = null,
    /**
     * 用户头像地址
     */
    var headimgurl: String? = null,
    //奖励金额
    var total_award: String? = null
)
