/*
 * Fetches ads and promotional popups from launchApi, turning each into a ViewAd or null. Pangle
 * ads are resolved to an ID and fetched through AdHandlerRegistry. Coupon and popup ads are shown
 * only after their image is preloaded through Glide. Any missing step gives null: platform
 * disabled, no ID, no content, no image or a failed image. preloadImage suspends until
 * DrawableLoadListener reports Glide's result.
 */
package com.torleren.base.app

import ad.AdHandlerRegistry
import app.ad.popup.CouponAdView
import app.ad.popup.PopupAdView
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import androidx.annotation.IntRange
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.launcher.CouponNotify
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.glide.GlideUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object ViewAdLoader {
    val defaultAdType: Int = 4

    /**预加载[url]对应的图片，成功时返回Unit，失败时返回null。*/
    private suspend fun preloadImage(url: String, context: Context): Unit? = suspendCancellableCoroutine { continuation ->
        GlideUtils
            .with(context)
            .load(url)
            .listener(DrawableLoadListener(continuation))
            .preload()
    }

    /**返回[key]当前的计数并将其加一；若不存在则以[defaultValue]为初始值。*/
    fun SparseIntArray.getAndIncrement(key: Int, defaultValue: Int): Int {
        // Example: with key 5 absent and defaultValue 2, 2 is stored, then 3 is stored and 2 is
        // returned; the next call returns 3 and stores 4.
        val value = if (indexOfKey(key) >= 0) {
            get(key)
        } else {
            put(key, defaultValue)
            defaultValue
        }
        put(key, value + 1)
        return value
    }

    /**
     * 请求[type]对应的广告ID。广告平台不可用时返回null。
     * */
    suspend fun fetchAdIdOnce(@IntRange(from = 1, to = 7) type: Int): String? {
        // Checked before the network call, so no request is made while the platform is disabled.
        if (!PanglePlatform.isEnabled()) {
            // 如果不允许使用，将直接返回不可用。
            return null
        }
        // A null local result passes straight through as a null ID.
        return AppServiceLocator.launchApi.getDataFlow(type).awaitLocalContent()
    }

    /**请求[adId]对应的广告[requestType]。此方式将在获取前检测广告是否允许使用，若检测不允许，将返回null。*/
    private suspend fun fetchAdById(adId: String?, requestType: Int): ViewAd? {
        // Checked again here because fetchNotifyAd reaches this method without its own platform
        // check.
        if (!PanglePlatform.isEnabled()) {
            return null
        }
        // A null or rejected ID ends the request without contacting the ad registry.
        if (adId == null || !adId.isAdIdAvailable()) {
            return null
        }
        return AdHandlerRegistry.getInstance()
            .fetchAd(requestType, adId)
    }

    /**在[coroutineScope]中异步请求[type]对应的广告ID。*/
    fun loadAdIdAsync(coroutineScope: CoroutineScope, @IntRange(from = 1, to = 7) type: Int): Deferred<String?> {
        // The request runs in the caller's scope, so cancelling that scope cancels the ID fetch.
        val deferred = coroutineScope.async {
            fetchAdIdOnce(type)
        }
        deferred.start()
        return deferred
    }

    /**请求[type]对应的广告。*/
    suspend fun fetchViewAd(@IntRange(from = 1, to = 7) type: Int, requestType: Int): ViewAd? {
        if (!PanglePlatform.isEnabled()) {
            return null
        }
        // The ID comes from getInsertScreen, not from the getDataFlow endpoint used by
        // fetchAdIdOnce.
        val adId = AppServiceLocator.launchApi.getInsertScreen(type).awaitLocalContent() ?: return null
        return fetchAdById(adId, requestType)
    }

    val defaultPopupType: Int = 3

    suspend fun fetchNotifyAd(context: Context, @IntRange(from = 1, to = 6) type: Int, requestType: Int): ViewAd? {
        val couponNotify = AppServiceLocator.launchApi.getLaunchActivity(type).awaitLocalContent() ?: return null
        // Pangle notifications load by their aid, and their image is not used.
        if (couponNotify.ad_type == CouponNotify.AD_TYPE_PANGLE) {
            // 通过广告ID加载广告
            return fetchAdById(couponNotify.aid, requestType)
        }

        // 没有图片或图片预加载失败时不展示。
        couponNotify.img
            ?.takeIf { it.isNotBlank() }
            ?.also { preloadImage(it, context) ?: return null }
            ?: return null

        // Reached only when img is non-blank and preloadImage returned Unit.
        return CouponAdView(couponNotify)
    }

    /**请求[type]对应的弹窗广告。*/
    suspend fun fetchPopupAd(context: Context, @IntRange(from = 1, to = 4) type: Int, id: Int): ViewAd? {
        val popupAd = AppServiceLocator.launchApi.getPopupAd(type, id).awaitLocalContent()
            ?: return null
        // A blank but non-null img is not filtered here; it goes to preloadImage, and Glide's
        // result decides.
        val img = popupAd.img
            ?: return null
        preloadImage(img, context)
            ?: return null
        return PopupAdView(popupAd)
    }

    /**将图片加载结果传给[continuation]：成功时为Unit，失败时为null。*/
    class DrawableLoadListener(private val continuation: CancellableContinuation<Unit?>) : RequestListener<Drawable> {
        /**
         * A failure resumes with null, which makes preloadImage return null and its callers give
         * up.
         */
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Skips resuming once the waiting coroutine is cancelled; returning false lets Glide
            // carry on with its normal failure handling.
            if (continuation.isCancelled) {
                return false
            }
            continuation.resume(null)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Same cancellation guard as on failure; success resumes with Unit so callers go on to
            // build the ad view.
            if (continuation.isCancelled) {
                return false
            }
            continuation.resume(Unit)
            return false
        }
    }
}
