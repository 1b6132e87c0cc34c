package com.torleren.bean

/**
 * ##获取动态以及消息的数量
 */
data class NotifyBadge(
    var notice_comment_num: Int = 0,
    var notice_num: Int = 0,
)
