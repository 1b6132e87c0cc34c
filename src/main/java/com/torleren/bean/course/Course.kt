/*
 * Holds a course record that Gson fills from JSON and that is passed between Android components as
 * a Parcelable, and works out pricing and access state from its fields. Price fields are strings
 * compared with "0", and integer flags count as set only when they equal 1. The access checks
 * combine these flags with isVipValid().
 */
package com.torleren.bean.course

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.IdAble
import com.torleren.bean.MediaPlayable
import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.VipStatusObject
import com.torleren.bean.video.Ad
import kotlinx.parcelize.Parcelize

@Parcelize
data class Course(
    override var id: Int = 0,
    override var title: String? = null,
    @SerializedName("cover_v2")
    override var cover: String? = null,
    @SerializedName("media_type")
    override var mediaType: String? = null,
    @SerializedName("talker")//讲师
    override var talkerName: String? = null,
    var share_cover: String? = null,
    var summary: String? = null,
    var article_id: Int = 0,
    override var price: String? = null,
    override var total_amount: String? = null,//总价
    @SerializedName("total_course")
    override var totalCourse: Int = 0,//课程总数。
    var mprice: String = "",//会员价
    override var mfree: Int = 0,//是否会员专享。1免费
    val mhint: String? = null,//会员免费时的开通提示。
    override var vipstatus: Int = 0,//用户会员状态。
    var buycounter: String? = null,//购买数
    var bought: Int = 0,//是否购买,1购买 0未购买
    var is_favorite: Int = 0,//是否收藏
    var content: String? = null,
    var lesson: List<Lesson>? = null,
    @SerializedName("studynum")
    override var studyNum: String? = null,
    var new: Int = 0,
    var is_enlarge: Int = 0,
    var mid: Int = 0,
    override val limit_free: Int = 0,//限免。1是 0非
    val ad: Ad? = null,//广告
) : Parcelable, MediaPlayable, IdAble, VipStatusObject, PaymentCellInterface, CourseInterface {

    /**
     * 将课程封面设置到每个课时
     */
    fun checkLessonCover() {
        // Each lesson's cover is overwritten with the course cover; a null lesson list makes this
        // a no-op.
        lesson?.forEach {
            it.cover = cover
        }
    }

    /**
     * The comparison is by string, so "0.00" still counts as discounting, while null, blank or
     * exactly "0" does not.
     */
    val isDiscounting: Boolean
        get() = !price.isNullOrBlank() && "0" != price//折扣

    val isVipDiscount: Boolean
        get() = mprice.isNotEmpty() && mprice != "0"//是否是VIP折扣

    val isVipFree: Boolean
        get() = mfree == 1//VIP免费

    /**
     * A missing or blank total_amount is treated as free, the same as "0".
     */
    val isFree: Boolean
        get() = total_amount.isNullOrBlank() || "0" == total_amount

    /**
     * && binds tighter than ||, so bought == 1 is enough on its own; otherwise VIP must be valid
     * and mfree must be 1.
     */
    val isBought: Boolean
        get() = bought == 1 || isVipValid() && isVipFree//付费 或 VIP免费都表示已购买

    //hintOpenVip 只是VIP免费并且当前VIP状态无效的是VIP的提示
    fun needHintOpenVip(): Boolean = isVipFree && !isVipValid()

    //表示需要付费
    fun hintGotoPay(): Boolean = !isFree && bought != 1//非免费 && 未购买

    fun showVipDiscountHint(): Boolean = !isBought && (isVipFree || isVipDiscount) && !isVipValid()

    val isFavorite: Boolean get() = is_favorite == 1

    /**
     * A null lesson list gives false.
     */
    val isHasDemo: Boolean
        get() = lesson?.any { it.hasDemo() } ?: false

    companion object {
        const val AUDIO = "audio"//音频
        const val VIDEO = "video"//视频
    }
}
