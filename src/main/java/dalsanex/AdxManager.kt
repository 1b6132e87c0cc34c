/*
 * Singleton ad platform for DalsaNex ads. init stores the app id and registers this object with
 * AdHandlerRegistry for DalsaNex with the value 1. The platform then serves a fixed action
 * handler, a fixed click handler and a loader built on first use.
 */
package dalsanex

import com.torleren.bean.DalsaNex
import com.torleren.lib_ad.AdPlatform
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.BaseAdLoader
import com.torleren.lib_dalsanex.internal.AdxAdClickHandler
import com.torleren.lib_dalsanex.internal.DalsaNexProvider
import com.torleren.lib_dalsanex.internal.AdxTrackingCallback

import ad.AdHandlerRegistry

/**
 * 广告管理器
 */
object AdxManager : AdPlatform<DalsaNex>() {
    /**
     * Reads appId when it is first built, so init must run before repository is read.
     */
    private val lazyRepository = lazy {
        DalsaNexProvider(AdSdkConfig.context, appId)
    }
    private val trackingCallback = AdxTrackingCallback()
    private val clickHandler = AdxAdClickHandler()
    lateinit var appId: String

    override val mapper: AdActionHandler<DalsaNex, *> get() = trackingCallback

    override val strategy: AdClickHandler<DalsaNex> get() = clickHandler

    override val repository: BaseAdLoader<DalsaNex> get() = lazyRepository.value

    fun init(appId: String) {
        this.appId = appId
        AdHandlerRegistry.register(DalsaNex::class.java, 1, this)
    }
}
