/*
 * One flat class carries the fields of every item kind in a section, each defaulting to 0 or null,
 * and isTagByShow turns tag_by_show into a flag.
 */
package com.torleren.bean.main

/**
 * 活动分类块中的一项（活动、讲师或视频），由所在[ThumbSpeechSection.view_type]决定显示哪些字段。
 */
data class ThumbSpeechSectionBean(
    val id: Int = 0,
    val title: String? = null,
    val cover: String? = null,
    val page: String? = null,
    val field_name: String? = null,
    val scene_show: String? = null,
    val price: String? = null,
    val category: List<MainRecommendDomain>? = null,
    val begin_date: String? = null,
    val address: String? = null,
    val signup_status: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val brief: String? = null,
    val duration: String? = null,
    val times: String? = null,
    /** 1: the price shows as VIP free (标签按会员免费显示) */
    val tag_by_show: Int = 0,
    /** view_type 2: the videos of this entry */
    val video: List<ThumbsSpeechSectionBeanVideo>? = null,
) {
    /**
     * True only for 1; the default 0 gives false.
     */
    val isTagByShow: Boolean
        get() = tag_by_show == 1
}
