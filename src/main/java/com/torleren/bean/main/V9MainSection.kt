/*
 * Carries one section of a main page as parsed data: labels and colours as strings, a view_type
 * code whose meanings are the companion constants, optional sub-categories, and the items to show
 * in data. It satisfies AdIdAble through the overridden ad_id. data and the four hc_ad fields are
 * var, so they can be replaced after construction, while every other field stays fixed.
 * contentRequestUrl derives the address for the section's content, preferring the section's own
 * request_url over its categories.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdAble

/**
 * Every parameter has a default, so a section can be built from any subset of fields: missing
 * strings become "" or null, numbers 0, and data an empty list. As a data class, equals, hashCode
 * and copy cover all these fields, the mutable ones included, so reassigning data or an hc_ad
 * field changes the hash of a section already stored in a hash-based collection. contentRequestUrl
 * is recomputed on each read. A request_url of "a" gives "a". A blank request_url such as " "
 * falls back to the first category's request_url. With no categories, or a first category like
 * AllCategory whose request_url is null, the result is null.
 */
data class V9MainSection(
        val id: Int = 0,

        val title: String = "",

        val text_color: String = "",

        val bgcolor: String = "",

        val more_page: String? = null,

        /**
         * 更多文案
         */
        val more_mark: String? = null,

        /**
         * 订阅提示文案
         */
        val placeholder_text: String? = null,
        /**
         * 样式
         */
        val view_type: Int = 0,

        val style: Int = 0,

        val total_talker: String? = null,

        val week_talker: String? = null,

        val course_prompt: String? = null,

        override val ad_id: String? = null,

        val is_change: Int = 0,

        val request_url: String? = null,

        val category: List<V9Category>? = null,

        var data: List<MainSectionBean> = emptyList(),

        var hc_ad_app_id: String? = null,

        var hc_ad_app_name: String? = null,

        var hc_ad_category: Int? = null,
        var hc_ad: Int = 0

) : AdIdAble {

    /**
     * These are the codes compared with view_type, and declaration order is not numeric order:
     * VIEW_TYPE_BOTTOM_NAVIGATION is 4 but comes before VIEW_TYPE_CATEGORY at 3, and later entries
     * include -2, 1001 and 1002. All values are distinct, so a code matches at most one constant;
     * when adding one, check the whole list rather than only the neighbouring entries.
     */
    companion object {
        /**
         * 视图：顶部Tab
         */
        const val VIEW_TYPE_TOP_TAB_BAR = 1

        /**
         * 视图：7个小菜单。
         */
        const val VIEW_TYPE_MENUS = 2

        /**
         * 底部导航
         */
        const val VIEW_TYPE_BOTTOM_NAVIGATION = 4

        /**
         * 视图：分类。仅支持View渲染！
         * 需要子分类，排序。
         */
        const val VIEW_TYPE_CATEGORY = 3

        /**
         * 视图：搜索图标
         */
        const val VIEW_TYPE_SEARCH_ICON = 5

        /**
         * 视图：搜索栏
         */
        const val VIEW_TYPE_SEARCH_BAR = 6

        /**
         * 视图：Banner广告
         */
        const val VIEW_TYPE_BANNER = 7

        /**
         * 视图：直播文字条
         */
        const val VIEW_TYPE_LIVE_TEXT = 8

        /**
         * 视图：平铺图滚动组件（幻灯片）
         */
        const val VIEW_TYPE_TILE_PAGER = 9

        /**
         * 视图：人气主播榜
         */
        const val VIEW_TYPE_PODIUM = 10

        /**
         * 视图：店铺直播列表【全屏】（原时间轴）
         */
        const val VIEW_TYPE_LIVE_TIMELINE = 11

        /**
         * 视图：店铺直播列表【无序】（原左右滚动）
         */
        const val VIEW_TYPE_LIVE_SCROLL = 12

        /**
         * 视图：菜单：直播
         */
        const val VIEW_TYPE_LIVE_SPEECH = 13

        /**
         * 视图：课程大小图。三个大小，左边一大图，右边两个小图（上下排列）
         */
        const val VIEW_TYPE_BIG_LITTLE = 14

        /**
         * 视频大图
         */
        const val VIEW_TYPE_BIG = 15

        /**
         * 视图：视频小图（原视频区）
         */
        const val VIEW_TYPE_VIDEO_LITTLE = 16

        /**
         * 视图：新 视频区-两列
         */
        const val VIEW_TYPE_VIDEO_TWO_ROW = 17

        /**
         * 视图：动态区
         */
        const val VIEW_TYPE_TIKTOK = 18

        /**
         * 视图：课程一列小图（原课程区）
         */
        const val VIEW_TYPE_COURSE_LITTLE = 19

        /**
         * 视图：新 课程区-两列
         */
        const val VIEW_TYPE_COURSE_TWO_ROW = 20

        /**
         * 视图：新 课程区-大图（有别于只展示一个图片的广告图）
         */
        const val VIEW_TYPE_BIG_COURSE = 21

        /**
         * 视图：套餐区
         */
        const val VIEW_TYPE_COURSE_BUNDLE_SCROLL = 22

        /**
         * 视图：嘉宾区（原名免费正在直播区，后添加订阅）
         * 暂时不区分主/客频道
         */
        const val VIEW_TYPE_TALKER_SCROLL = 23

        /**
         * @see VIEW_TYPE_BIG_COURSE
         */
        const val VIEW_TYPE_GO_SITE = 24

        /**
         * 视图：特色区，原名店铺特色
         * 横滑。
         */
        const val VIEW_TYPE_SPECIAL = 25

        /**
         * 视图：特色区，原名店铺特色。大图
         */
        const val VIEW_TYPE_SPECIAL_BIG = 26

        /**
         * Has no description of its own; its value 27 lies between VIEW_TYPE_SPECIAL_BIG and
         * VIEW_TYPE_LIVE_CALENDAR, keeping the run from 1 to 31 unbroken.
         */
        const val VIEW_TYPE_H5_BIG = 27

        /**
         * 视图：年轮
         */
        const val VIEW_TYPE_LIVE_CALENDAR = 28

        /**
         * 视图：记录周历式
         */
        const val VIEW_TYPE_ROADSHOW_WEEKLY_CALENDAR = 29

        /**
         * 视图： 职业导航
         */
        const val VIEW_TYPE_DOMAIN_NAVIGATION = 30

        /**
         * 视图： 推介导航
         */
        const val VIEW_TYPE_ROADSHOW_NAVIGATION = 31

        /**
         * 视图：课程导航索引
         */
        const val VIEW_TYPE_COURSE_INDEX_NAVIGATION = -2

        /**
         * 视图：直播导航索引
         */
        const val VIEW_TYPE_LIVE_INDEX_NAVIGATION = 33

        /**
         * 视图： 大小字的 推介区
         */
        const val VIEW_TYPE_ROADSHOW_BIG_SMALL = 34

        /**
         * 视图：新 直播区 1列
         */
        const val VIEW_TYPE_LIVE_LITTLE = 35

        /**
         * 视图：新 直播区-大图（有别于只展示一个图片的广告图）
         */
        const val VIEW_TYPE_LIVE_BIG = 36

        /**
         * 视图：新 直播区 2列
         */
        const val VIEW_TYPE_LIVE_TWO_ROW = 37

        /**
         * 视图：咨询区
         */
        const val VIEW_TYPE_TALKER_CONSULT = 38

        /**
         * 视图：新 广告信息流-单行
         */
        const val VIEW_TYPE_AD_LINE = 45

        /**
         * 视图：新 课程推荐-单行
         */
        const val VIEW_TYPE_COURSE_RECOMMEND = 1001

        /**
         * 视图：嘉宾区（原名免费正在直播区，后添加订阅）
         * 带链接频道，暂时不区分主/客频道
         * 第二类：带跳转
         */
        const val VIEW_TYPE_TALKER_SETTLED = 1002

        /**
         * 视图：大卡片嘉宾区（原名免费正在直播区，后添加订阅）
         * 带链接频道，暂时不区分主/客频道
         */
        const val VIEW_TYPE_CARDS_TALKER = 44

        /**
         * 限时免费课程
         */
        const val VIEW_TYPE_LIMIT_FREE_COURSE = 43

        /**
         * 名师推荐
         */
        const val VIEW_TYPE_PUBLISHER_RECOMMEND = 42

        /**
         * 图文
         */
        const val VITE_TYPE_PIC_TEXT = 49

        /**
         * 文字
         */
        const val VITE_TYPE_TEXT = 51

    }


    /**
     * request_url 为空白时使用第一个分类的请求地址
     */
    val contentRequestUrl: String? get() = request_url?.takeIf { it.isNotBlank() } ?: category?.firstOrNull()?.request_url


}
