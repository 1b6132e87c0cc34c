package com.torleren.bean.publisher

/**
 * 订阅数量信息
 *
 * @property all_content_number Int 全部内容数
 * @property new_content_number Int 新内容数
 */
data class SubscribeCountInfo(
        val all_content_number: Int = 0,
        val new_content_number: Int = 0
)
