/*
 * Holds one item of a classified content section and turns its raw server strings into display
 * decisions: whether to show the old-course tag, whether to hide either price, whether the media
 * is video, and which VIP-free tier applies. The price and tier checks both read mfree and
 * limit_free, and limit_free equal to 1 outranks the other cases.
 */
package com.torleren.bean.classify

import com.torleren.bean.main.MainRecommendDomain

data class DomainClassifyData(
    val category: List<MainRecommendDomain>,
    val cover: String,
    val cover_v2: String,
    val duration: String,
    val id: Int,
    val play_num: String?,
    val sort: String,
    val source_name: String,
    val summary: String,
    val title: String,
    var page: String,
    val address: String?,
    val price: String?,
    val begin_date: String?,
    val start_time: String?,
    val action: String?,
    val num: String?,
    val hot: Int?,
    val name: String?,
    val brief: String?,
    val icon: String?,
    val type: String?,
    val total_course: String?,
    val total_amount: String?,
    val media_type: String?,
    val mfree: Int?,
    val studynum: String?,
    val counter: String?,
    val limit_free: Int?,
    val live_show: String,
    val scene_show: String
) {

    /**
     * 是否展示课程标签
     */
    fun tagIsShow(): Boolean {
        return type == "old"
    }

    /**
     * 新课价格是否展示
     */
    fun newPriceIsHide(): Boolean {
        // Null, empty and the exact string "0" all hide the new price, but a value such as "0.00"
        // is still shown.
        return total_amount.isNullOrEmpty() || total_amount == "0"
    }

    /**
     * 原价是否展示
     */
    fun formerlyPriceIsHide(): Boolean {
        // Limited-time free hides the former price in every branch; otherwise VIP_FREE checks
        // total_amount and NOT_FREE checks price, so mfree 0 with price "0" hides it.
        return if (mfree == VIP_FREE) {
            total_amount.isNullOrEmpty() || total_amount == "0" || (limit_free != null && limit_free == 1)
        } else if (mfree == NOT_FREE) {
            price.isNullOrEmpty() || price == "0" || (limit_free != null && limit_free == 1)
        } else limit_free != null && limit_free == 1
    }

    /**
     *是否是视频类型
     */
    fun isVideo(): Boolean {
        return media_type == "video"
    }
    /**
     * 能否vip免费观看
     * 0 不是会员免费 否则查看新价格
     * 1 是会员免费
     * 2 限时vip免费
     */
    fun vipIsFree(): Int {
        return when {
            // Limited-time free is checked first, so limit_free 1 with mfree 1 yields LIMIT rather
            // than VIP_FREE.
            limit_free != null && limit_free == 1 -> LIMIT
            mfree != null && mfree == 1 -> VIP_FREE
            else -> NOT_FREE
        }
    }

    companion object {
        //原价不免费
        const val NOT_FREE = 0

        //vip免费
        const val VIP_FREE = 1

        //限时免费
        const val LIMIT = 2
    }
}
