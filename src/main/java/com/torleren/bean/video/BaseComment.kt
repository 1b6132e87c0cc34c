package com.torleren.bean.video

import com.torleren.bean.VipStatusObject

/**
 * 评论基类
 */
open class BaseComment(
    var comment_id: Int = 0,
    var content: String? = null,
    var create_time: String? = null,
    var username: String? = null,
    var headimgurl: String? = null,
    val is_top: Int = 0,
    val mid: Int = 0,
    val member_icon: String? = null,
    override val vipstatus: Int = 0,
) : VipStatusObject
