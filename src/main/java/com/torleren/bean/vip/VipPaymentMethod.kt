package com.torleren.bean.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * @property price 单位：分
 * @property original_price 原价
 */
@Parcelize
data class VipPaymentMethod(
        val id: Int = 0,
        /**
         * 标签
         */
        val tag: String? = null,
        /**
         * 是否是订阅商品
         */
        val is_subscription: Int = 0,
        val name: String = "",
        /**
         * 单位：分
         */
        val price: String = "",
        /**
         * 原价
         */
        val original_price: String? = null,
        val remark: String = "",
        /**
         * 自定义按钮文字
         */
        val button_title: String? = null,
        val page: String? = null
) : Parcelable
