package com.torleren.base.app

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.video.LiveDetailInfo

/**
 * 直播购买
 */
interface LivePurchaser {

    /**
     * 开始直播购买
     */
    fun startPurchase(
        context: Context,
        owner: LifecycleOwner,
        videoDetailInfo: LiveDetailInfo,
        type: String,
        callback: (Boolean) -> Unit
    )

    /**
     * 购买类型
     */
    companion object PurchaseTypes {

        /** 付费购买类型 */
        const val PAY_TYPE = "pay"

        /** 兑换购买类型 */
        const val EXCHANGE_TYPE = "exchange"

        /** 默认购买类型 */
        const val DEFAULT_TYPE = "default"

    }
}
