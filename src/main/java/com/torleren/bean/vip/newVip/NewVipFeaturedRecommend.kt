/*
 * Holds one featured member recommendation: its title texts, animation list, membership status and
 * content sections.
 */
package com.torleren.bean.vip.newVip

import com.torleren.bean.main.Flash

/**
 * Only the coloured subtitle has a default value, so every other field must be given.
 */
data class NewVipFeaturedRecommend(
    // 标题
    val title: String,
    // 副标题
    val sub_title:String,
    // 富文本副标题文案
    val subtitle_colouredstring:String = "",
    // 动画
    val flash: List<Flash>,
    // 会员状态
    val member_status:NewVipFeaturedStatus,
    // 内容块
    val section: List<NewVipFeaturedSectionBean>
)
