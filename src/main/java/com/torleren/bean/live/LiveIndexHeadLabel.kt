/*
 * One bottom tab of the live index; its id names the tab kind, as the constants below.
 */
package com.torleren.bean.live

/**
 * @param id 标签类型，见 [LIVE_ALL]、[LIVE_ALBUM_LIST]
 */
data class LiveIndexHeadLabel(
    val id: Int = 0,
    val name: String = "",
) {
    companion object {
        /**
         * 综合全部直播列表
         */
        const val LIVE_ALL = 3

        /**
         * 专辑返场及发售日程
         */
        const val LIVE_ALBUM_LIST = 4
    }
}
