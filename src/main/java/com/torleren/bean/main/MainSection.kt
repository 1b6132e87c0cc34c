package com.torleren.bean.main

import com.torleren.bean.AdIdEnable

/**
 * page and data are var, so they can be replaced after parsing. res_type and view_type are plain
 * Ints that nothing here limits to the constants below.
 */
data class MainSection(
    /**
     * ID
     */
    val id: Int,
    /**
     * 模块标题
     */
    val title: String,
    /**
     * 模块标题跳转
     */
    var page: String?,
    /**
     * 模块类型： 1视频、2课程、3讲座、4现场精华、5特约、7讲者、8现场直播、9专辑，-1：混合模块
     */
    val res_type: Int,
    /**
     * 模块样式：（-1，1：横向的模式，2：大图，3：左边大图，右边列表，5：右边大图，左边列表）
     */
    val view_type: Int,
    /**
     * 数据更新类型：1 整体刷新
     */
    val ischange: Int,
    /**
     * 模块数据对象
     */
    var data: List<MainSectionBean>,
    override val ad_show: Int = 0
) : AdIdEnable {

    companion object {
        /** 模块类型： 1视频 */
        const val RES_VIDEO = 1

        /** 模块类型： 2课程 */
        const val RES_COURSE = 2

        /** 模块类型： 3讲座 */
        const val RES_SPEECH = 3

        /**
         * 模块类型： 4现场精华(直播中对应：往期直播)
         */
        const val RES_LIVE_SPEECH = 4

        /**
         * 模块类型： 5特约
         */
        const val RES_VIDEO_SPECIAL = 5

        /**
         * 模块类型： 6课程包
         */
        const val RES_COURSE_BUNDLE = 6

        /**
         * 模块类型： 7讲者
         */
        const val RES_TALKER = 7

        /**
         * 模块类型： 8现场直播
         */
        const val RES_LIVE_TALKER = 8

        /**
         * 模块类型： 9专辑
         */
        const val RES_VOICE_SCHOOL = 9

        /**
         * 混合模块
         */
        const val RES_MIXING = -1

        /**
         * 直播首页模块：横向样式 (直播模块)
         */
        const val LIVE_VIEW_TYPE_1 = 1
        const val VIEW_TYPE_2 = 2

        /**
         * 直播首页模块：左边大图，右边列表样式(精品录播)
         */
        const val LIVE_VIEW_TYPE_3 = 3
        /**
         * This has the same value as LIVE_VIEW_TYPE_3, so whether 3 means this layout depends on
         * the page showing the section.
         */
        const val VIEW_TYPE_3 = 3

        /**
         * 直播首页模块：曲艺特刊样式, (网络电台模块, 右边大图，左边列表样式)
         */
        const val LIVE_VIEW_TYPE_4 = 4
        /**
         * 5 is the right-big-image, left-list style; the live home page uses 4 for that style.
         */
        const val VIEW_TYPE_5 = 5
        const val VIEW_TYPE_6 = 6

        /**
         * 直播首页模块：讲者专栏, 列表样式
         */
        const val LIVE_VIEW_TYPE_7 = 7

        /**
         * 直播首页模块：正在直播
         */
        const val LIVE_VIEW_TYPE_8 = 8
    }
}
