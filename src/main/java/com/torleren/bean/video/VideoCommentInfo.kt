/*
 * Groups a titled list of comment details with their count.
 */
package com.torleren.bean.video

data class VideoCommentInfo(
    var title: String? = null,
    /**
     * 评论数量
     */
    var comment_num: Int = 0,
    var detail: List<VideoCommentDetail>? = null,
)
