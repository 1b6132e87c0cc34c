package com.torleren.lib_ad

import com.torleren.bean.ViewAd
import kotlinx.coroutines.b1_2

interface AdRequester<AdPlatformModel> {

    /** 广告类型常量 */
    companion object TYPES {
        const val AD_TYPE_1: Int = 1

        const val AD_TYPE_2: Int = 2

        const val AD_TYPE_3: Int = 3

        const val AD_TYPE_4: Int = 4

        const val AD_TYPE_5: Int = 5
    }

    suspend fun loadAds(adTypeIfSdkAd: Int, pids: Array<String>): List<ViewAd>

    suspend fun loadAd(adTypeIfSdkAd: Int, pid: String): ViewAd

    suspend fun loadAdsResult(adTypeIfSdkAd: Int, pids: Array<String>): b1_2<List<ViewAd>>
}
