/*
 * Parcelable coupon notice that reports an ad id to AdIdAble only when it is a Pangle ad.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import com.torleren.bean.AdIdAble
import kotlinx.parcelize.Parcelize

/**
 * ad_type=2 为穿山甲广告，此时 aid 即广告 id
 */
@Parcelize
data class CouponNotify(
    val aid: String? = null,
    val img: String? = null,
    val page: String? = null,
    val countdown: Int = 0,
    val show_mode: Int = 0,
    /**
     * 穿山甲
     */
    val ad_type: Int = AD_TYPE_PANGLE
) : Parcelable, AdIdAble {
    /**
     * With ad_type 2 and aid "x" this returns "x"; any other ad_type returns null. The default
     * ad_type is Pangle, so a notice built with defaults returns aid.
     */
    override val ad_id: String?
        get() = if (ad_type == AD_TYPE_PANGLE) aid else null

    companion object {
        const val AD_TYPE_PANGLE = 2
    }

}
