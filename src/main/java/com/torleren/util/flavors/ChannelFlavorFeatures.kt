/*
 * Base for per-channel feature sets, parameterized by the payment parameter type that a channel's
 * backend returns. The central path is doPayPretreatment. It awaits a Retrofit call and turns a
 * network or request failure into a failed PayApiResult with id -1. When no payment is needed, it
 * returns a successful PayApiResult. Otherwise it suspends while the subclass's onNeedPay performs
 * the payment, then resumes with a PayFullResult. The callback and Call-as-parameter overloads all
 * lead into the Call extension that returns PayResult. takeIntentPackage lets subclasses aim an
 * Intent at one installed app.
 */
package com.torleren.util.flavors

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.PayApiResult
import com.torleren.bean.PayFullResult
import com.torleren.bean.PayResult
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.retrofitUtil.showRequestError
import com.torleren.retrofitUtil.NetApiUtil
import com.torleren.util.kotlin.coroutines.AndroidCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.await
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * 渠道差异功能接口，部门渠道功能需求有差别，此处抽象部分渠道差別功能进接口中
 */
abstract class ChannelFlavorFeatures<PayParam> : ChannelFlavorFeaturesInterface {

    /**
     * 获取到的支付参数，继承本函数后，需要根据实现调用支付
     * @param orderStr 后端返回的orderStr
     */
    open fun onNeedPay(
            context: FragmentActivity,
            lifecycle: LifecycleOwner,
            orderStr: PayParam,
            callback: (PayResult) -> Unit
    ) {
        // A response whose pretreatment needs payment reaches this default through
        // doPayPretreatment and throws, so any subclass using that path must override it.
        throw NotImplementedError("如在子类中需要使用 doPayPretreatment 方法，需要先重写 onNeedPay 方法")
    }

    override fun onWithholdingActivityResult(channel: Int, requestCode: Int, intent: Intent?) {
        super.onWithholdingActivityResult(channel, requestCode, intent)
    }

    /**
     * 抽象封装 具体支付步骤 失败处理
     */
    suspend fun Call<NetResult<PayPretreatment<PayParam>>>.doPayPretreatment(
            context: FragmentActivity,
            lifecycle: LifecycleOwner,
            callback: (PayResult) -> Unit
    ) {
        // The suspending overload's result is passed to callback. If that overload throws,
        // including on cancellation, callback is never invoked.
        callback(doPayPretreatment(context, lifecycle))
    }

    suspend fun Call<NetResult<PayPretreatment<PayParam>>>.doPayPretreatment(
            context: FragmentActivity,
            lifecycle: LifecycleOwner
    ): PayResult {
        // If await throws anything other than cancellation, the error is passed to handleError with
        // the Android context taken from the coroutine context. That context may be null. The result
        // then carries id -1.
        val result = try {
            this.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed payment.
            throw e
        } catch (e: Exception) {
            val appContext: Context? = coroutineContext[AndroidCoroutineContext.Key]?.androidContext
            NetApiUtil.handleError(appContext, e)
            return PayApiResult(false, -1, null, "", e.message)
        }

        val payPretreatment = result.content
        // Success needs both requestSuccess() and non-null content; a successful request with null
        // content falls to the error branch.
        return if (result.requestSuccess() && payPretreatment != null) {
            if (payPretreatment.needPay()) {
                // Suspends until onNeedPay's callback fires. The isActive check drops a callback
                // that arrives after cancellation, and also any second callback after the first
                // one resumed.
                suspendCancellableCoroutine<PayResult> { cont ->
                    val orderStr = payPretreatment.orderStr!!
                    onNeedPay(context, lifecycle,
                            orderStr
                    ) {
                        if (cont.isActive) {
                            // Copies success, code, result and reason from the channel's PayResult
                            // and adds the pretreatment id and this instance's name.
                            cont.resume(PayFullResult(
                                    it.successful,
                                    payPretreatment.id,
                                    null,
                                    this@ChannelFlavorFeatures.name,
                                    it.payResultCode,
                                    it.payResult,
                                    it.reason
                            ))
                        }
                    }
                }
            } else {
                // No payment step is needed, so success is reported with the pretreatment id and
                // onNeedPay is never called.
                PayApiResult(true, payPretreatment.id, null, "", null)
            }
        } else {
            val appContext: Context? = coroutineContext[AndroidCoroutineContext.Key]?.androidContext
            // The failed or empty result goes to showRequestError with a context that may be null.
            // It is then returned with id -1, carrying the NetResult and the server message, or
            // result.toString() when the message is null.
            showRequestError(result, appContext)
            PayApiResult(false, -1, result, "", result.message
                    ?: result.toString())
        }
    }

    /** 同 [Call.doPayPretreatment]，接口调用 [call] 以参数传入 */
    @JvmName("doPayPretreatmentForCall")
    suspend fun doPayPretreatment(
            call: Call<out NetResult<out PayPretreatment<out PayParam?>>>,
            activity: FragmentActivity,
            owner: LifecycleOwner,
            callback: (PayResult) -> Unit
    ) = callback(doPayPretreatment(call, activity, owner))

    /** 同 [Call.doPayPretreatment]，接口调用 [call] 以参数传入 */
    @Suppress("UNCHECKED_CAST")
    @JvmName("doPayPretreatmentForCall")
    suspend fun doPayPretreatment(
            call: Call<out NetResult<out PayPretreatment<out PayParam?>>>,
            activity: FragmentActivity,
            owner: LifecycleOwner
    ): PayResult = (call as Call<NetResult<PayPretreatment<PayParam>>>).doPayPretreatment(activity, owner)

    /**
     * Abstract hook that each concrete channel implements with the Application instance.
     */
    abstract fun init(application: Application)

    /**
     * Delegates to the interface default, so a subclass that does not override it gets that
     * default's button info, which may be null.
     */
    override fun getFeatureBtnInfo(featureClass: Class<out ChannelFlavorFeaturesInterface.Feature>): ChannelFeatureBtnInfo? = super.getFeatureBtnInfo(featureClass)

    /**
     * [targetPackageName]对应应用已安装、已启用且能处理[intent]时，将[intent]的包名设为[targetPackageName]并返回true
     */
    fun takeIntentPackage(context: Context, intent: Intent, targetPackageName: String): Boolean {
        val pm = context.packageManager
        val info: PackageInfo?
        try {
            // An uninstalled package makes getPackageInfo throw NameNotFoundException, which is
            // caught below and gives false.
            info = pm.getPackageInfo(targetPackageName, 0)
            // A missing applicationInfo or a disabled application also returns false before the
            // intent is changed.
            val applicationInfo = info.applicationInfo ?: return false
            if (!applicationInfo.enabled) return false
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        // The previous package, possibly null, is kept so the intent can be restored if the target
        // cannot handle it.
        val oldPackage = intent.`package`
        intent.`package` = targetPackageName
        // With the package set, queryIntentActivities returns only the target app's activities
        // that match the intent.
        val infoList = pm.queryIntentActivities(intent, 0)
        // With no match, the old package is put back and false is returned. On success, the intent
        // keeps targetPackageName.
        return if (infoList.isNullOrEmpty()) {
            intent.`package` = oldPackage
            false
        } else {
            true
        }
    }
}
