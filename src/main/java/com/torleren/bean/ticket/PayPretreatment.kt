package com.torleren.bean.ticket

import androidx.annotation.Keep
import com.torleren.bean.IdGetter

/**
 * 支付预处理bean.
 *
 * @param id   订单id
 * @param orderStr 支付字符串
 * @param method   支付类型， 以下值可选（小写）
 * <ul><li>#weixin   微信</li>
 * <li>#alipay   支付宝</li>
 * <li>#success  免支付</li>
 * <li>#meizu    魅族支付</li>
 * <li>#huawei   华为支付</li>
 * <li>#xiaomi   小米支付</li>
 * <li>#oppo     OPPO支付</li></ul>
 */
@Keep
data class PayPretreatment<T>(
    override var id: Int = 0,
    var method: String? = null,
    var orderStr: T? = null
) : IdGetter {

    companion object {

        const val SUCCESS = "success"
        const val WEIXIN = "weixin"
        const val ALIPAY = "alipay"
        const val MEIZU = "meizu"
        const val HUAWEI = "huawei"
        const val XIAOMI = "xiaomi"
        const val OPPO = "oppo"

    }

    /**
     * Payment is needed unless method equals "success" ignoring case, and only when orderStr is
     * present; a null method still needs payment.
     */
    fun needPay() = !SUCCESS.equals(method, true) && orderStr != null
}
