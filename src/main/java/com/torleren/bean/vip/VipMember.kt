/*
 * Holds a VIP member's profile, rights list and guide as nested data classes. UserInfoBean and
 * each Right are Parcelable so they can travel in Android bundles, while the outer classes are
 * not. RightsBean indexes straight into its rights list.
 */
package com.torleren.bean.vip

import android.os.Parcelable
import com.torleren.bean.IdGetter
import com.torleren.bean.VipStatusObject
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

data class VipMember(
    var userinfo: UserInfoBean?,
    val rights: RightsBean?,
    val vipGuide: com.torleren.bean.vip.VipGuide?
) {
    @Parcelize
    data class UserInfoBean(
        val piao: String? = null,
        val video: String? = null,
        val course: String? = null,
        val speech: String? = null,
        val validity: String? = null,
        val member_icon: String? = null,
        val vip_name: String? = null,
        override var vipstatus: Int = 0,
        val mid: Int = 13,
        val autopay: Int = 0,
        val video_upflag: String? = null,
        val course_upflag: String? = null,
        val speech_upflag: String? = null
    ): VipStatusObject, Parcelable {
        /**
         * Only an autopay value of exactly 1 counts; the default 0 and any other value give false.
         */
        val isAutoPay get() = autopay == 1
    }

    data class RightsBean(
        val descriptions: String?,
        val list: List<Right>?,
        val price: String?,
        val name: String
    ) {
        /**
         * Returns null when list is null, but an index outside a non-null list throws
         * IndexOutOfBoundsException.
         */
        operator fun get(position: Int) = list?.get(position)

        @Parcelize
        data class Right(
            override val id: Int,//权益ID
            val title: String,//权益名称
            val icon: String,//权益图标Url
            val cover: String,//权益详情图片Url
            val summary: String
        ) : IdGetter, Parcelable{

            // Excluded from the parcel, so a Right rebuilt from a Parcel always has null showData.
            @IgnoredOnParcel var showData: List<VipBanner>? = null

            companion object {
                const val LIVE = 1//直播
                const val VIDEO = 2//课程
                const val PPT = 3//PPT
                const val COURSE_DISCOUNT = 4//课程折扣
                const val COURSE_FREE = 5//会员权益
                const val BADGE = 6//动态头像
            }
        }
    }
}
