/*
 * One templated section of the live index, holding its items in data, a layout picked by view_type
 * and a more-link flag.
 */
package com.torleren.bean.live

import com.torleren.bean.AdIdEnable
import com.torleren.bean.main.MainSectionBean

/**
 * @param view_type 布局样式，见 [BIG_AND_SMALL] 等常量
 * @param tpl_id 这个直播模块需要加载的模板配置id
 */
data class LiveIndexSection(
    val count: Int = 0,
    var data: List<MainSectionBean> = emptyList(),
    val id: Int = 0,
    val ischange: Int = 0,
    val res_type: Int = 0,
    val title: String = "",
    val tpl_id: Int = 0,
    val view_type: Int,
    val show_more: Int,
    override val ad_show: Int = 0,
) : AdIdEnable {

    /**
     * True only when show_more is exactly 1; 0, 2 or any other value hides the more link.
     */
    fun moreIsShow() = show_more == 1

    /**
     * Layout codes for view_type; a value outside 1 to 5 matches none of them.
     */
    companion object {

        /**
         * 1-左右布局:大标题在左、两个一堆的小模块在右，第一个小模块图片在左，文字在右
         */
        const val BIG_AND_SMALL = 1

        /**
         *2-两个一堆的小模块，图在上文字在下
         */
        const val LINE_DOUBLE_SMALL = 2

        /**
         *3-一行一堆的大模块，带右滑按钮，图片在左下角显示标题
         */
        const val LINE_RIGHT_TEXT = 3

        /**
         * 4-一行三大模块，滑动切换
         */
        const val HORIZONTAL_SILDE_ALL = 4

        /**
         * 5-一行三大模块，无滑动功能
         */
        const val LINE_BOTTOM_TEXT = 5
    }
}
