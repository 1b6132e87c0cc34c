/*
 * Splits coupons into usable and unusable lists for parcel transfer.
 */
package com.torleren.bean.redEnvelope

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsableRedEnvelope(
    /** 可用的优惠券 **/
    val usable: List<RedEnvelope> = emptyList(),
    /** 不可用的优惠券 **/
    val unusable: List<RedEnvelope> = emptyList()
) : Parcelable {

    /**
     * Checks only the usable list, so unusable coupons may still exist.
     */
    val isEmpty get() = usable.isEmpty()

    /**
     * String keys naming the kinds of purchase.
     */
    companion object {
        //视频
        const val COURSE = "course"

        //视频(购买多个)
        const val COURSE_BUNDLE = "course_list"

        //直播
        const val LIVE = "activity"

        //会员/蜂蜜等
        const val VIP = "member"
    }
}
