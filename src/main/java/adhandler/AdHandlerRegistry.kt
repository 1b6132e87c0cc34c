package adhandler

import app.ad.pid.AdPidFinder
import app.ad.pid.AdPlatformManager
import app.ad.pid.PidFinderProvider
import com.torleren.bean.ViewAd
import com.torleren.lib_ad.AdPlatform
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告平台注册表：各广告平台按平台id注册，广告位id经 [AdPidFinder] 选出平台及其广告位后由该平台加载。
 */
object AdHandlerRegistry {

    @Volatile
    private var pidFinder: AdPidFinder? = null

    private val platforms = ConcurrentHashMap<Int, AdPlatform<*>>()

    private val platformTypes = ConcurrentHashMap<Class<*>, AdPlatform<*>>()

    @JvmStatic
    fun getInstance(): AdHandlerRegistry = this

    /** A later finder replaces the earlier one. */
    fun register(finder: AdPidFinder) {
        pidFinder = finder
        AdPlatformManager.pidAdPlatformFinder = finder
    }

    /** 注册平台：[platformId] 为 [AdPidFinder.getAdPlatformId] 给出的id，[clazz] 为该平台的广告类型 */
    fun <T> register(clazz: Class<T>, platformId: Int, platform: AdPlatform<T>) {
        platforms[platformId] = platform
        platformTypes[clazz] = platform
        AdPlatformManager.registerProvider(platformId, platform.repository)
    }

    /** 按广告位加载广告的加载器（各平台注册在 [AdPlatformManager]） */
    @JvmStatic
    fun getAdLoader(): PidFinderProvider = AdPlatformManager

    /** 同 [getAdLoader] */
    @JvmStatic
    fun pidFinderProvider(): PidFinderProvider = AdPlatformManager

    operator fun <T> set(clazz: Class<T>, platformId: Int, platform: AdPlatform<T>) = register(clazz, platformId, platform)

    /**
     * 加载广告位 [adId] 的广告；没有选择器或选出的平台未注册时返回 null。
     */
    suspend fun fetchAd(requestType: Int, adId: String): ViewAd? {
        val finder = pidFinder ?: return null
        val platform = platforms[finder.getAdPlatformId(adId)] ?: return null
        return platform.repository.loadAd(requestType, finder.getAdPlatformName(adId))
    }
}
