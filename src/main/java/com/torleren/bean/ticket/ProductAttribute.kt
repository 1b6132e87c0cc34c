package com.torleren.bean.ticket

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 商品属性.
 * @param deadline   截止时间
 * @param mainTitle  名称
 * @param halfTitle  标题
 * @param price_type 价格计算类型
 */
@Keep
@Parcelize
data class ProductAttribute(
    val deadline: String? = null,
    val mainTitle: String? = null,
    val halfTitle: String? = null,
    val price_type: Int = 0
) : Parcelable {

    /**
     * Codes for price_type run from 1 to 4; the default 0 matches none, so an unset type fits no
     * price mode.
     */
    companion object {

        /**
         * //价格模式 1满减
         */
        const val TYPE_MAN_JIAN = 1

        /**
         * //价格模式 2打折
         */
        const val TYPE_DA_ZHE = 2
        /**
         * //价格模式 3定额
         */
        const val TYPE_DING_E = 3
        /**
         * //价格模式 4兑换
         */
        const val TYPE_DUI_HUAN = 4

    }

}
