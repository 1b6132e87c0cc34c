/*
 * Declares suspend loading of ViewAd results by placement id strings, with integer ad-type
 * constants 1 to 5; loadAdsAsync hands back a Deferred instead of awaiting the list.
 */
package com.torleren.lib_ad

import com.torleren.bean.ViewAd
import kotlinx.coroutines.Deferred

interface AdRequester<AdPlatformModel> {

    /** 广告类型常量 */
    companion object TYPES {
        const val AD_TYPE_1: Int = 1

        const val AD_TYPE_2: Int = 2

        const val AD_TYPE_3: Int = 3

        const val AD_TYPE_4: Int = 4

        const val AD_TYPE_5: Int = 5
    }

    suspend fun loadAds(adTypeIfSdkAd: Int, vararg pids: String): List<ViewAd?>

    suspend fun loadAd(adTypeIfSdkAd: Int, pid: String): ViewAd?

    suspend fun loadAdsAsync(adTypeIfSdkAd: Int, pids: Array<String>): Deferred<List<ViewAd?>>
}
