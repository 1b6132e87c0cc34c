/*
 * Routes an ad request by placement key to the loader registered under that key's platform id.
 * pidAdPlatformFinder must be assigned before loadPlatformAd runs, since it is lateinit. The
 * finder supplies two things: the platform id used to pick a loader, and the platform-specific pid
 * passed on to that loader.
 */
package app.ad.pid

import android.util.SparseArray
import com.torleren.bean.ViewAd
import com.torleren.lib_ad.internal.BaseAdLoader

/**
 * 广告平台的管理和加载中心
 * 用于集合并管理各个平台应用
 */
object AdPlatformManager : PidFinderProvider, BaseAdLoader<Any>() {
    private val providers = SparseArray<BaseAdLoader<*>>()
    override lateinit var pidAdPlatformFinder: AdPidFinder

    override suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): ViewAd? {
        // 获取使用的广告平台ID
        val platformId = pidAdPlatformFinder.getAdPlatformId(pid)
        // 不存在则不加载广告
        if (platformId == 0) {
            return null
        }
        val adRequester = providers[platformId]
        // A platform id with no registered loader also yields null rather than an error.
        return adRequester?.loadPlatformAd(adTypeIfSdkAd, pidAdPlatformFinder.getAdPlatformName(pid))
    }

    /**
     * 注册广告平台管理器
     */
    fun registerProvider(platformId: Int, provider: BaseAdLoader<*>) {
        // Registering the same id again replaces the earlier loader.
        providers.put(platformId, provider)
    }
}
