package com.torleren.bean.classify

data class DomainClassifySection(
    // 个数
    val count: Int,
    // 内容
    val data: List<DomainClassifyData>,
    // 小节ID
    val id: Int,
    // 返回内容类型
    val res_type: Int,
    // 标题
    val title: String,
    // 显示类型
    val view_type: Int,
    // 文字背景图
    val background_pic: String?,
    // 更新时间
    val update_time: String?
) {
    /**
     * Values for view_type, numbered 1 to 8. VIEW_TYPE_VIDEO_WATERFALL (8) is a separate code from
     * VIEW_TYPE_VIDEO (1), though both are video lists.
     */
    companion object {
        const val VIEW_TYPE_VIDEO = 1//视频
        const val VIEW_TYPE_LIVE = 2//直播
        const val VIEW_TYPE_SITE = 3//场地
        const val VIEW_TYPE_HOT = 4//轮播位 （热门专题）
        const val VIEW_TYPE_TALKER = 5//讲师
        const val VIEW_TYPE_COURSE = 6//课程
        const val VIEW_TYPE_SPECIAL = 7//专题
        const val VIEW_TYPE_VIDEO_WATERFALL = 8//视频列表（瀑布流）
    }
}
