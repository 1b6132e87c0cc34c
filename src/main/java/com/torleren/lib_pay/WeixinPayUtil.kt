package com.torleren.lib_pay

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.torleren.bean.PayToolsResult
import com.torleren.bean.ticket.WeixinPayInfo

/**
 * 微信支付：保存 SDK key，检查设备是否装有微信，拉起支付并把结果交给回调。
 * 本构建没有接入微信支付 SDK，拉起支付即回报未支付。
 */
object WeixinPayUtil {

    private const val WEIXIN_PACKAGE = "com.tencent.mm"

    @Volatile
    private var sdkKey: String? = null

    /** 支付结果页（WXPayEntryActivity）把结果交给它 */
    @Volatile
    private var resultCallback: (PayToolsResult) -> Unit = {}

    @JvmStatic
    val instance: WeixinPayUtil
        get() = this

    @JvmStatic
    fun setSdkKey(key: String?) {
        sdkKey = key
    }

    /** 设备是否装有微信 */
    @JvmStatic
    fun checkDevice(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(WEIXIN_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun getPayResultCallback(): (PayToolsResult) -> Unit = resultCallback

    @JvmStatic
    fun setPayResultCallback(callback: (PayToolsResult) -> Unit) {
        resultCallback = callback
    }

    /**
     * 以 [info] 拉起微信支付，结果交给 [callback]。没有微信支付 SDK：回报未支付。
     */
    fun pay(context: Context?, fragment: Fragment, info: WeixinPayInfo, callback: (PayToolsResult) -> Unit) {
        resultCallback = {}
        callback(PayToolsResult(false, null, null, "WeChat Pay is not available"))
    }
}
