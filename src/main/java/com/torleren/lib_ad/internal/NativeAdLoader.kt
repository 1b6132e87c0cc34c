package com.torleren.lib_ad.internal

import com.torleren.bean.internal.NativeAd

/**原生Ad加载器基类
 * */
abstract class NativeAdLoader<AdPlatformModel : Any> : BaseAdLoader<AdPlatformModel>() {
    /**不会抛出异常*/
    abstract override suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): NativeAd<AdPlatformModel>?
}
