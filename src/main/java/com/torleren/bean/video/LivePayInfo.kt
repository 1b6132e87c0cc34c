/*
 * Carries a video's sale information, parcelable and parsed by Gson, where alternate keys let
 * either of two JSON names fill one property. getPayment and needPay combine pay_type, bought and
 * alonePayment with a caller-supplied VIP-validity flag, and needPay also with an isRecord flag;
 * pay_type is matched against the companion's constants.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 视频卖点信息
 * @property preview_end_prompt 试看结束提示文本
 */
@Parcelize
data class LivePayInfo(
    val pay_type: Int,
    @SerializedName(value = "alone_payment", alternate = ["single_payment"])
    val alonePayment: Int?,
    var bought: Int,
    val other_rights: String?,
    @SerializedName(value = "ticket", alternate = ["ordinary_payment_info"])
    val ticket: VipTicket?,
    @SerializedName(value = "vip_ticket", alternate = ["vip_payment_info"])
    val vipTicket: VipTicket?,
    @SerializedName("paid_video_tips")
    val paidTips: String?,
    val valid_period:Int = 0,
    val buy_vip_tips: String?,
    val live_coupon: Int?,
    val preview_end_prompt: String? = null
) : Parcelable {

    /**
     * 卖点内容
     * [pay_type] 为 1，vip可见，alone_payment为1表示普通用户可使用ticket支付价格
     */
    @Parcelize
    data class VipTicket(
        val id: String?,
        val price: String?,
        val title: String?
    ) : Parcelable

    /**
     * 用户的卖点支付规则
     */
    fun getPayment(vipValid: Boolean): String? {
        var payment: String? = null
        // Free items and bought ones (bought == 1) get no price; otherwise a valid VIP gets the
        // vipTicket price before pay_type is checked, even under PAY_TYPE_ALL_PAY. E.g. pay_type
        // 1, alonePayment 1, vipValid false yields ticket?.price; pay_type 3 without VIP yields
        // null.
        if (pay_type != PAY_TYPE_FREE && bought != 1) payment = when { // 未购买时
            vipValid -> vipTicket?.price // vip有效时获取vip价格
            pay_type == PAY_TYPE_ALL_PAY -> ticket?.price // 全员可售时获取售票价格
            pay_type == PAY_TYPE_VIP_ONLY -> if (isAllowNormalUserPay()) {
                ticket?.price // vip限定但是开启alone_payment时获取售票价格
            } else { // 其他情况null
                null
            }
            else -> null
        }
        return payment
    }

    /**
     * 是否可使用单独支付功能
     */
    fun isAllowNormalUserPay(): Boolean = alonePayment == 1

    /**
     * 普通用户能否购票
     */
    fun isAllowNormalUserPayWhenVipOnly(): Boolean = pay_type == PAY_TYPE_VIP_ONLY && isAllowNormalUserPay()

    fun needPay(vipValid: Boolean, isRecord: Boolean): Boolean =
        when (pay_type) {
            PAY_TYPE_FREE -> false
            PAY_TYPE_VIP_ONLY -> if (vipValid) {
                false
            } else {
                // Non-VIP viewers pay unless alone payment is on and the item is bought.
                !isAllowNormalUserPay() || bought != 1
            }
            PAY_TYPE_ALL_PAY -> if (bought == 1) {
                // Unbought all-pay items are waived only when isRecord and vipValid are both true.
                false
            } else !isRecord || !vipValid
            // Ignores VIP status; only a purchase clears it.
            PAY_TYPE_VIP_EXCHANGE -> bought != 1
            else -> false
        }

    /**
     * Any other pay_type gives needPay false and getPayment null.
     */
    companion object {
        const val PAY_TYPE_FREE = 0

        /**
         * 视频只有vip可见
         */
        const val PAY_TYPE_VIP_ONLY = 1

        /**
         * 视频所有人需要花钱购买才可见
         */
        const val PAY_TYPE_ALL_PAY = 2

        const val PAY_TYPE_VIP_EXCHANGE = 3
    }
}
