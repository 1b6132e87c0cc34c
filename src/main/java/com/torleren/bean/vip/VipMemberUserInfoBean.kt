/*
 * Holds a user's VIP membership details as a parcelable data class. Every field has a default, so
 * an empty instance can be built. vipstatus is the only mutable field and overrides
 * VipStatusObject.
 */
package com.torleren.bean.vip

import android.os.Parcelable
import com.torleren.bean.VipStatusObject
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties only, so the derived isAutoPay
 * is never stored and is recomputed after unparcelling.
 */
@Parcelize
data class VipMemberUserInfoBean(
        // 门票
        val piao: String? = null,
        val video: String? = null,
        val course: String? = null,
        val speech: String? = null,
        val validity: String? = null,
        val member_icon: String? = null,
        val vip_name: String? = null,
        override var vipstatus: Int = 0,
        val mid: Int = 13,
        /**
         * 当前用户是否是自动续费会员
         * 枚举：0, // 无自动续费
        1, // 有自动续费
         */
        val autopay: Int = 0,
        /**
         * 视频列表图标角标路径
         */
        val video_upflag: String? = null,
        /**
         * 课程列表图标角标路径
         */
        val course_upflag: String? = null,
        /**
         * 讲座列表图标角标路径
         */
        val speech_upflag: String? = null
) : VipStatusObject, Parcelable {

    /**
     * True only when autopay is exactly 1. The default 0, and any other value such as 2, give
     * false.
     */
    val isAutoPay: Boolean
        get() = autopay == 1
}
