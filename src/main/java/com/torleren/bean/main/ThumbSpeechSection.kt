package com.torleren.bean.main

import com.torleren.bean.AdIdEnable

/**
 * 活动分类块
 *
 * @property data List<ThumbSpeechSectionBean>
 * @property id Int 作为分类的主键
 * @property title String
 * @property view_type Int
 * @property ad_show Int 该分类是否会作为广告位投放.
 * @constructor
 */
data class ThumbSpeechSection(
    val data: List<ThumbSpeechSectionBean> = emptyList(),
    val id: Int = 0,
    val title: String = "",
    val view_type: Int = 0,
    override val ad_show: Int = 0,
) : AdIdEnable {

    /**
     * Values run from 1 to 6 without gaps. The view_type default of 0 equals none of them, so a
     * section that omits view_type matches no constant here.
     */
    companion object {
        /** 精品 */
        const val SHEEP_FEATURED = 1

        /** 一起玩 */
        const val SHEEP_TOGETHER = 2

        /** 去场地 */
        const val SHEEP_GO_SITE = 3

        /** 加入会员 */
        const val SHEEP_JOIN_VIP = 4

        const val SHEEP_CROWDFUNDING = 5

        /** 关注主讲人 **/
        const val SHEEP_TALKER = 6
    }

    /**
     * 是否应该隐藏标题
     */
    fun isTitleHide() = data.size <= 2
}
