/*
 * Loads Pangle ads of several kinds through the TTAdNative handed in by PanglePlatform and
 * delivers each result, wrapped in PangleAdWrapper, to a callback. Every loader first checks
 * isValid and passes null to the callback when the platform is disabled or the pid is unusable.
 * SDK errors and empty results also end in null. Slot sizes come from screen metrics captured once
 * in the constructor: express widths are in dp, and the splash image size is in pixels.
 */
package com.torleren.lib_pangle.internal.provider

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import androidx.annotation.IntRange
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.torleren.bean.internal.RenderableViewAd
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.util.LogDispatcher
import ad.pangle.PangleAdWrapper

/**
 * Ad管理器
 */
abstract class BasePangleAdProvider(context: Context, internal val adNative: TTAdNative) {
    companion object {
        private val TAG = "KW_BasePangleAdProvider"

        /**
         * Rejects a blank pid, a pid exactly equal to "0", and any pid while PanglePlatform is
         * disabled. " 0" with a leading space is not equal to "0" and passes.
         */
        fun isValid(pid: String): Boolean = PanglePlatform.isEnabled() && pid.isNotBlank() && pid != "0"
    }

    /**
     * Screen size in physical pixels; it is used only for the splash image slot.
     */
    private val screenSize: Point
    /**
     * Screen size in dp, used as the width of the express view slots.
     */
    private val screenSizeDp: PointF

    init {
        val displayMetrics = context.resources.displayMetrics
        screenSize = Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // Pixels divided by density give dp. For example, a 1080x2340 screen at density 3.0 gives
        // 360x780 dp.
        screenSizeDp = PointF(displayMetrics.widthPixels / displayMetrics.density, displayMetrics.heightPixels / displayMetrics.density)
        LogDispatcher.verbose(TAG, "screenSize: $screenSize $screenSizeDp")
    }

    /**
     * banner广告
     */
    fun loadBanner(
        pid: String,
        callback: (RenderableViewAd?) -> Unit
    ) {
        // The null is delivered synchronously, before any SDK call is made.
        if (!isValid(pid)) {
            callback(null)
            return
        }
        val slot = AdSlot.Builder()
            .setCodeId(pid) // 广告位id
            .setExpressViewAcceptedSize(screenSizeDp.x, /**  ! 0为特殊数值，代表高度满足容器 */ 0F)
            .setAdCount(1) // 请求1条广告
            .build()
        adNative.loadBannerExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogDispatcher.error(TAG, "requestBannerExpressAdByPid $pid onError: $code $message \n$slot")
                callback(null)
            }

            // 单广告调用，只拿List中第一个用于渲染
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty list yields null rather than reaching get(0) on nothing.
                val ad = ads.takeIf { it.isNotEmpty() }?.get(0)
                if (ad == null) {
                    callback(null)
                    return
                }
                // 设置轮播的时间间隔
                ad.setSlideIntervalTime(30 * 1000)
                callback(PangleAdWrapper(ad))
            }
        })
    }

    /**
     * 信息流广告
     */
    fun loadDrawFeed(pid: String, callback: (RenderableViewAd?) -> Unit) {
        if (!isValid(pid)) {
            callback(null)
            return
        }
        val slot = AdSlot.Builder()
            .setCodeId(pid) // 广告位id
            .setExpressViewAcceptedSize(screenSizeDp.x, /**  ! 0为特殊数值，代表高度满足容器 */ 0F)
            .setAdCount(1) // 请求1条广告
            .build()
        // Uses the same slot shape as the banner, but requests a draw feed express ad.
        adNative.loadExpressDrawFeedAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogDispatcher.error(TAG, "requestExpressDrawAdByPid $pid onError: $code $message \n$slot")
                callback(null)
            }

            // 信息流暂定只拿第一条用于渲染
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                val ad = ads.takeIf { it.isNotEmpty() }?.get(0)
                if (ad == null) {
                    callback(null)
                    return
                }
                // 设置轮播的时间间隔
                ad.setSlideIntervalTime(30 * 1000)
                callback(PangleAdWrapper(ad))
            }
        })
    }

    /**
     * 插屏广告
     */
    fun loadInteraction(pid: String, callback: (RenderableViewAd?) -> Unit) {
        if (!isValid(pid)) {
            callback(null)
            return
        }
        // The interstitial width is 80% of the screen width in dp, so 360 dp gives 288 dp. Unlike
        // banner and draw feed, no slide interval is set on the result.
        val slot = AdSlot.Builder()
            .setCodeId(pid) // 广告位id
            .setExpressViewAcceptedSize(screenSizeDp.x * .8F, /**  ! 0为特殊数值，代表高度满足容器 */ 0F)
            .setAdCount(1) // 请求1条广告
            .build()
        adNative.loadInteractionExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogDispatcher.error(TAG, "requestInteractionAdByPid $pid onError: $code $message \n$slot")
                callback(null)
            }

            // 单广告调用，只拿List中第一个用于渲染
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                val ad = ads.takeIf { it.isNotEmpty() }?.get(0)
                if (ad == null) {
                    callback(null)
                    return
                }
                callback(PangleAdWrapper(ad))
            }
        })
    }

    /**
     * 新建模版渲染广告(信息流用)
     *
     * @param pid
     * @param count 请求广告数量为1到20
     * @param callback
     */
    fun loadNativeExpressList(pid: String, @IntRange(from = 1, to = 20) count: Int, callback: (List<RenderableViewAd>?) -> Unit) {
        // A count below 1 is rejected here, because @IntRange is only a lint hint. Counts above 20
        // are not checked and reach the SDK as given.
        if (count <= 0 || !isValid(pid)) {
            callback(null)
            return
        }
        val slot = AdSlot.Builder()
            .setCodeId(pid) //广告位id
            .setImageAcceptedSize(640, 320) //这个参数设置即可，不影响模板广告的size
            .setExpressViewAcceptedSize(screenSizeDp.x, /**  ! 0为特殊数值，代表高度满足容器 */ 0F)
            .setAdCount(count) //请求广告数量
            .build()
        adNative.loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                LogDispatcher.error(TAG, "requestManyNativeExpressAdByPid $count $pid onError: $code $message \n$slot")
                callback(null)
            }

            // This listener takes a nullable list, so both a null list and an empty list lead to a
            // null callback.
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                val theAds = ads?.takeIf { it.isNotEmpty() }
                if (theAds == null) {
                    callback(null)
                    return
                }
                // Every returned ad is wrapped in SDK order, into a list presized to the ad count.
                callback(ArrayList<RenderableViewAd>(theAds.size).apply {
                    theAds.forEach { this.add(PangleAdWrapper(it)) }
                })
            }
        })
    }

    /**
     * Requests a single ad through loadNativeExpressList and unwraps element 0. A null or empty
     * list becomes null.
     */
    fun loadNativeExpress(pid: String, callback: (RenderableViewAd?) -> Unit) {
        loadNativeExpressList(pid, 1) { list ->
            if (list?.isNotEmpty() == true) {
                callback(list[0])
            } else {
                callback(null)
            }
        }
    }

    /**
     * 开屏广告
     */
    fun loadSplash(pid: String, callback: (RenderableViewAd?) -> Unit) {
        if (!isValid(pid)) {
            callback(null)
            return
        }
        // The splash slot uses the full screen width in pixels and a 16:9 portrait height computed
        // with integer math, so a width of 1080 gives 1080 * 16 / 9 = 1920.
        val slot = AdSlot.Builder()
            .setCodeId(pid) // 穿山甲平台创建业务对应的spaceId
            .setImageAcceptedSize(screenSize.x, screenSize.x * 16 / 9).build()

        adNative.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // The ad is delivered only after rendering succeeds, and a null ad here is reported as
            // null.
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                if (ad == null) {
                    callback(null)
                    return
                }
                callback(PangleAdWrapper(ad))
            }

            // Load success alone delivers nothing; the result waits for the render callback.
            override fun onSplashLoadSuccess() {
            }

            // Load failure and render failure both log the code and message with the slot and
            // deliver null, so callers see a failure the same way whichever stage fails.
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                LogDispatcher.error(TAG, "requestSplashAd $pid onSplashLoadFail: ${csjAdError.code} ${csjAdError.msg} \n$slot")
                callback(null)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                LogDispatcher.error(TAG, "requestSplashAd $pid onSplashRenderFail: ${csjAdError.code} ${csjAdError.msg} \n$slot")
                callback(null)
            }
        }, /* 拉取超时时间(ms) */3000)
    }
}
