/*
 * Fetches Pangle ads for an ad type code, taking the Android Context from the coroutine context
 * and a provider from PanglePlatform. loadPlatformAd requests a single ad by dispatching on the
 * type code. loadAds batches type-1 requests by collapsing runs of equal pids into one multi-ad
 * request per run. Failures become null entries, so results stay aligned with the requested
 * positions.
 */
package com.torleren.lib_pangle.internal.provider

import android.content.Context
import android.util.Log
import com.torleren.bean.AdPangle
import com.torleren.bean.ViewAd
import com.torleren.lib_ad.internal.BaseAdLoader
import com.torleren.lib_pangle.PanglePlatform
import com.torleren.util.kotlin.coroutines.AndroidCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 穿山甲广告相关的实现。
 *
 * 无论广告位id是开屏，全屏视频还是混合，插屏等。均实现获取。
 * */
internal object PangleUnifyAdProvider : BaseAdLoader<AdPangle>() {

    override suspend fun loadAds(adTypeIfSdkAd: Int, vararg pids: String): List<ViewAd?> {
        // Batching applies only to type 1 with at least two pids; every other call falls back to
        // the base loader.
        if (adTypeIfSdkAd != 1 || pids.size <= 1) {
            return super.loadAds(adTypeIfSdkAd, *pids)
        }
        val androidContext: Context = coroutineContext[AndroidCoroutineContext.Key]?.androidContext ?: run {
            Log.e(TAG, "requestAdByPidSync: 无法获取Android Context")
            // Without a Context, one null per pid is returned so the result length still matches
            // pids.
            return List(pids.size) { null }
        }
        // 分组，连续相同的pid分组处理。
        val groupedPids = mutableListOf<Triple<String, Int, Int>>()
        // Only adjacent duplicates merge: pids [a, a, b, a] give (a,0,1), (b,2,2), (a,3,3).
        pids.forEachIndexed { index, pid ->
            if (groupedPids.isEmpty()) {
                groupedPids.add(Triple(pid, index, index))
            } else {
                val last = groupedPids.last()
                if (last.first == pid) {
                    groupedPids[groupedPids.lastIndex] = last.copy(third = index)
                } else {
                    groupedPids.add(Triple(pid, index, index))
                }
            }
        }
        val adProvider = PanglePlatform.getOrCreateProvider(androidContext)
        return withContext(Dispatchers.Default) {
            groupedPids.map { (pid,start, end) ->
                val size = end - start + 1
                // Groups load concurrently, but awaiting in list order keeps the flattened result
                // aligned with pids.
                async(Dispatchers.Default) {
                    // 请求失败或返回不足时以空位补齐到size，保持与pids的位置对应。
                    adProvider.requestAds(pid, size).let { ads -> List(size) { ads?.getOrNull(it) } }
                }
            }.map { it.await() }.flatten()
        }
    }

    override suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): ViewAd? {
        val androidContext: Context = coroutineContext[AndroidCoroutineContext.Key]?.androidContext ?: run {
            Log.e(TAG, "requestAdByPidSync: 无法获取Android Context")
            return null
        }
        val adProvider = PanglePlatform.getOrCreateProvider(androidContext)
        // Each type code selects a different provider request; codes outside 1 to 5 log a warning
        // and yield null.
        return when (adTypeIfSdkAd) {
            1 -> adProvider.requestNativeExpressAd(pid)

            2 -> adProvider.requestSplashAd(pid)

            3 -> adProvider.requestInteractionAd(pid)

            4 -> adProvider.requestBannerExpressAd(pid)

            5 -> adProvider.requestExpressDrawAd(pid)

            else -> {
                Log.w(TAG, "requestAdByPidSync: 广告id不支持 $adTypeIfSdkAd")
                null
            }
        }
    }

    const val TAG = "PangleUnifyAdProvider"

}
