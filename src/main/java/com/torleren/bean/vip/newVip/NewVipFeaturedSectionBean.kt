/*
 * Holds one featured section: type and layout codes, a title, link strings and its list of
 * NewVipFeaturedSection entries.
 */
package com.torleren.bean.vip.newVip

/**
 * Only data must be passed, since every other field has a default; data is a var, so its entry
 * list can be replaced after construction.
 */
data class NewVipFeaturedSectionBean(
        val count:Int? = null,
        var data: List<NewVipFeaturedSection>,
        val id: Int = 0,
        val ischange: Int = 0,
        val res_type: Int = 0,
        val title: String = "",
        val tpl_id: Int = 0,
        val view_type: Int = 0,
        val subscription_service_url: String = "",
        val member_service_url:String="",
        val more_page: String = "",
        val more_mark: String = ""
) {
    /**
     * Resource type codes kept as compile-time constants; the inline comments label each one.
     */
    companion object {
        const val RES_VIDEO = 1//视频
        const val RES_COURSE = 2//直播课
        const val RES_SPEECH = 3//演讲
        const val RES_VIP = 20//会员
        const val RES_UNION_MEMBER = 21//第三方联盟会员
        const val RES_H5       = 13
        const val RES_HOT_REPORT= 14//热点推文
    }
}
