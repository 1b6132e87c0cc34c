/*
 * Comment model whose like state and ownership are stored as 1/0 ints, exposed as Booleans; quote
 * optionally holds another comment.
 */
package com.torleren.bean.video

/**
 *评论基本信息
 * 点赞数量，点赞状态
 * 原文信息
 */
data class LiveTopicComment(
    var like_num:Int = 0,
    var is_like:Int = 0,//（1.点赞/0.取消点赞）
    var myself:Int = 0,//（1.是/0.否）
    var quote: BaseComment?= null
) : BaseComment() {

    /** 是否已经点赞 */
    val isLiked:Boolean
        get() = is_like == 1

    /** 设置已经点赞 */
    fun setLiked(liked: Boolean) {
        // Only 1 reads as liked, so this writes just 1 or 0.
        is_like = if (liked) 1 else 0
    }

    /** 是否是自己的评论 */
    val isMySelf:Boolean
        get() = myself == 1

}
