/*
 * Maps each ad platform's data class to its AdPlatform and sends placement requests on to
 * AdPlatformManager. Each register call fills the class map and hands the platform's repository to
 * AdPlatformManager under its id. Clicks, shows and isAd find the owning platform by asking every
 * registered platform's handlers whether they hold an item, then act on the platform ad those
 * handlers return. cast converts an ad into another type through the handlers of the platform
 * registered for the ad's class.
 */
package ad

import android.view.View
import app.ad.pid.AdPidFinder
import app.ad.pid.AdPlatformManager
import com.torleren.bean.ViewAd
import com.torleren.R
import com.torleren.lib_ad.AdPlatform
import com.torleren.lib_ad.AdRequester
import com.torleren.lib_ad.internal.AdTouchTracker
import com.torleren.lib_ad.internal.fillTouchInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告平台注册中心：按广告数据的类型找到所属平台([AdPlatform])，
 * 由平台处理点击、曝光，并把广告位请求交给 [AdPlatformManager] 分发到各平台。
 */
object AdHandlerRegistry {

    /**
     * Keyed by the platform's data class. The concurrent map lets registration and the iteration
     * in findSource overlap without a ConcurrentModificationException, and a put for the same
     * class replaces the earlier platform.
     */
    private val platforms = ConcurrentHashMap<Class<*>, AdPlatform<*>>()

    /**
     * Lets Java callers reach the singleton as getInstance().
     */
    @JvmStatic
    fun getInstance(): AdHandlerRegistry = this

    /**
     * 注册广告平台：[clazz] 是平台的广告数据类型，[platformId] 是广告位选择器返回的平台ID。
     * Registering the same class or id again replaces the earlier platform.
     */
    fun <T> register(clazz: Class<T>, platformId: Int, platform: AdPlatform<T>) {
        platforms[clazz] = platform
        AdPlatformManager.registerProvider(platformId, platform.repository)
    }

    /** 设置广告位ID选择器 */
    fun register(finder: AdPidFinder) {
        // A plain assignment, so a later call replaces the earlier finder.
        AdPlatformManager.pidAdPlatformFinder = finder
    }

    /** 平台数据类型对应的平台，未注册时为null */
    @Suppress("UNCHECKED_CAST")
    operator fun get(clazz: Class<*>): AdPlatform<Any?>? = platforms[clazz] as AdPlatform<Any?>?

    /** 按广告位请求广告 */
    val requester: AdRequester<Any>
        get() = AdPlatformManager

    /** 按广告位[pid]请求一条[adTypeIfSdkAd]类型的广告；没有广告时为null */
    suspend fun fetchAd(adTypeIfSdkAd: Int, pid: String): ViewAd? = AdPlatformManager.loadAd(adTypeIfSdkAd, pid)

    /**
     * 找到由某平台广告转换而来的[ad]对应的平台及源广告。
     */
    @Suppress("UNCHECKED_CAST")
    private fun findSource(ad: Any): Pair<AdPlatform<Any?>, Any?>? {
        // The first platform whose handlers claim the item wins; if several claim it, the map's
        // iteration order decides, and that order is unspecified.
        for (platform in platforms.values) {
            val p = platform as AdPlatform<Any?>
            if (p.handlers.containsAd(ad)) {
                return p to p.handlers.getPlatformAd(ad)
            }
        }
        return null
    }

    /** [item] 是否为广告平台的广告(含平台转换出的数据) */
    fun isAd(item: Any?): Boolean = item != null && (platforms.containsKey(item.javaClass) || findSource(item) != null)

    /**
     * 处理广告点击。返回false表示[ad]不是广告，由调用方按普通数据处理。
     */
    fun handleClick(view: View, ad: Any): Boolean {
        // Reports "not an ad" in two cases: no platform claims the item, or the claiming platform
        // yields a null source.
        val (platform, source) = findSource(ad) ?: return false
        source ?: return false
        // The tracker is the one AdTouchListener keeps in the view's tag. The nullable cast hands
        // fillTouchInfo a null when the view never went through that listener.
        val touchInfo = (view.getTag(R.id.ad_touch_tracker) as? AdTouchTracker).fillTouchInfo()
        platform.strategy.onAdClicked(view.context, source, touchInfo)
        return true
    }

    /** 广告曝光上报；不是广告时什么也不做 */
    fun reportShow(ad: Any) {
        val (platform, source) = findSource(ad) ?: return
        source ?: return
        platform.mapper.onClose(source)
    }

    /** 把平台广告[platformAd]转换成[clz]类型的数据 */
    @Suppress("UNCHECKED_CAST")
    fun <T> cast(platformAd: Any, clz: Class<T>): T {
        // An ad that is already the requested type is returned as is, even when no platform is
        // registered for it.
        if (clz.isInstance(platformAd)) return platformAd as T
        // The lookup uses the ad's exact class, not the handler claim check, so an ad whose own
        // class isn't registered throws here.
        val platform = platforms[platformAd.javaClass] as AdPlatform<Any>?
            ?: throw IllegalArgumentException("none register platform: ${platformAd.javaClass}")
        return platform.handlers.cast(platformAd, clz as Class<Any>) as T
    }
}
