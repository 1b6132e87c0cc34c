/*
 * Singleton ad platform that supplies a lazily built loader plus fixed download-tracking and click
 * handlers, and registers itself in AdHandlerRegistry for AdYikeInfo with the value 5.
 */
package app.ad

import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.AdPlatform
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_yikead.internal.YikeAdClickCallback
import com.torleren.lib_yikead.internal.YikeAdProvider
import com.torleren.lib_yikead.internal.YikeApkDownloadTracker
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.BaseAdLoader
import ad.AdHandlerRegistry

object AdYikeProvider : AdPlatform<AdYikeInfo>() {

    /**
     * Built on the first read of repository, so AdSdkConfig.context must be set by then.
     */
    private val lazyRepository = lazy {
        // 初始化
        YikeAdProvider(AdSdkConfig.context)
    }

    override val repository: BaseAdLoader<AdYikeInfo> get() = lazyRepository.value

    override val mapper: AdActionHandler<AdYikeInfo, *> get() = downloadTracker

    override val strategy: AdClickHandler<AdYikeInfo> get() = clickCallback


    /**
     * Created when the object initializes, so mapper and strategy return the same instances on
     * every read.
     */
    private val downloadTracker = YikeApkDownloadTracker()

    private val clickCallback = YikeAdClickCallback()

    /** 清除已注册的数据类型转换器，重新注册前调用 */
    fun reset() = handlers.reset()

    /**
     * 注册新的广告平台。
     */
    fun register() {
        AdHandlerRegistry.register(AdYikeInfo::class.java, 5, this)
    }

}
