/*
 * Converts platform ads into types chosen by the caller, through converters registered per Class,
 * and remembers which platform ad produced each result. register must come before cast, castList
 * or getCaster for a class, or getCaster throws IllegalArgumentException. The reverse map has weak
 * keys, so an entry goes once its converted object is unreachable.
 */
package com.torleren.lib_ad.internal

import java.util.WeakHashMap

/**
 * 三方广告转换器
 *
 */
class PlatformAdCaster<AdPlatformModel> {
    //源广告对映射
    private val sourceAds = WeakHashMap<Any, AdPlatformModel>()

    private val casters = mutableMapOf<Class<*>, (AdPlatformModel) -> Any>()

    private fun <T : Any> castAndRecord(caster: (AdPlatformModel) -> T, platformAd: AdPlatformModel): T {
        val ad = caster.invoke(platformAd)
        // The key is matched by equals and hashCode, so equal results keep only the last platform
        // ad recorded.
        sourceAds[ad] = platformAd
        return ad
    }

    fun <T : Any> cast(platformAd: AdPlatformModel, clz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return castAndRecord(getCaster(clz), platformAd)
    }

    fun <T : Any> castList(platformAds: List<AdPlatformModel>, clz: Class<T>): List<T> {
        val caster = getCaster(clz)
        return ArrayList<T>(platformAds.size).also { list ->
            platformAds.forEach { ad ->
                list.add(castAndRecord(caster, ad))
            }
        }
    }

    fun containsAd(ad: Any): Boolean {
        return sourceAds.containsKey(ad)
    }

    fun getPlatformAd(ad: Any): AdPlatformModel? {
        return sourceAds[ad]
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getCaster(clz: Class<T>): (AdPlatformModel) -> T {
        return (casters[clz] as? (((AdPlatformModel) -> T)?) ?: throw IllegalArgumentException("none register type: $clz"))
    }

    /** 清除全部已注册的转换器 */
    fun reset() {
        // Removes converters only; recorded source ads stay.
        casters.clear()
    }

    /**
     * 注册类型对应转换器
     * @param caster 转换器
     */
    fun <T : Any> register(clz: Class<T>, caster: (AdPlatformModel) -> T): PlatformAdCaster<AdPlatformModel> {
        casters[clz] = caster
        return this
    }
}
