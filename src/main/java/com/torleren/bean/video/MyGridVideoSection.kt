/*
 * Immutable grid video record whose fields all default to an empty list, empty string or zero, so
 * it can be built with no arguments.
 */
package com.torleren.bean.video

import com.torleren.bean.main.MainRecommendDomain

/**
 * member drives isVipOnly: only the value 1 returns true, so the default 0 reads as non-VIP.
 */
data class MyGridVideoSection(val category: List<MainRecommendDomain> = listOf(),
                                val cover: String = "",
                                val duration: String = "",
                                val icon: String = "",
                                val id: Int = 0,
                                val member: Int = 0,
                                val page: String = "",
                                val play_num: String = "",
                                val source_name: String = "",
                                val summary: String = "",
                                val title: String = "") {
    /**
     * 是否会员vip课程
     */
    fun isVipOnly(): Boolean = member == 1
}
