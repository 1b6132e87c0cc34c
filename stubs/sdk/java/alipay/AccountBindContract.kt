// Stand-in for the Alipay payment call (no Alipay SDK in this build): every payment answers unpaid.
package alipay

import android.app.Activity
import com.torleren.bean.PayResult
import com.torleren.bean.PayToolsResult

/**
 * 支付宝支付：以订单串 [orderStr] 拉起支付宝付款，返回付款结果
 */
object AccountBindContract {

    /** 没有支付宝 SDK：回报未支付 */
    @JvmStatic
    fun pay(activity: Activity, orderStr: String): PayResult =
        PayToolsResult(false, null, null, "Alipay is not available")
}
