/*
 * Loads ads for placement ids on the IO dispatcher and hands each id to the subclass's
 * loadPlatformAd. loadAds runs one load per id at the same time, and loadAd handles a single id.
 * loadAdsAsync returns the loadAds work as a started Deferred.
 */
package com.torleren.lib_ad.internal

import com.torleren.bean.ViewAd
import com.torleren.lib_ad.AdRequester
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

/**Ad加载器基类(请使用子类, 如 NativeAdLoader)
 * */
abstract class BaseAdLoader<AdPlatformModel> : AdRequester<AdPlatformModel> {

    /**在IO线程上并发地加载每个pid对应的广告, 结果顺序与pids一致
     *
     * @see loadPlatformAd
     * */
    override suspend fun loadAds(adTypeIfSdkAd: Int, vararg pids: String): List<ViewAd?> = withContext(Dispatchers.IO) {
        pids.map {
            async(Dispatchers.IO) { loadPlatformAd(adTypeIfSdkAd, it) }
        }.map {
            // Awaiting in list order keeps result i matching pids[i], even when later loads finish
            // first.
            it.await()
        }
    }

    override suspend fun loadAd(adTypeIfSdkAd: Int, pid: String): ViewAd? = withContext(Dispatchers.IO) {
        loadPlatformAd(adTypeIfSdkAd, pid)
    }

    /**
     * The Deferred runs in a scope built from the caller's coroutine context.
     */
    override suspend fun loadAdsAsync(adTypeIfSdkAd: Int, pids: Array<String>): Deferred<List<ViewAd?>> = with(CoroutineScope(currentCoroutineContext())) {
        async { loadAds(adTypeIfSdkAd, *pids) }.also { it.start() }
    }

    /**不会抛出异常*/
    abstract suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): ViewAd?
}
