package com.torleren.bean.publisher

/**
 * 订阅UP主列表
 */
data class SubscribePublisher(
    var index: Publisher? = null,
    var follow: List<Publisher>? = null,
    var unfollow: List<Publisher>? = null,
    var recommend: List<Publisher>? = null
)
