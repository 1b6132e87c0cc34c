package com.torleren.bean.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 会员支付项：id、名称、价格；[isWithHolding] 为自动续费（代扣）项。
 */
@Parcelize
data class VipPretreatmentPayType(
    val id: Int,
    val name: String,
    val price: Float,
    val isWithHolding: Boolean = false,
) : Parcelable
