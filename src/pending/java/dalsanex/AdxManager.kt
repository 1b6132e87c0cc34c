package dalsanex

import com.torleren.bean.DalsaNex
import com.torleren.lib_ad.AdPlatform
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.BaseAdLoader
import com.torleren.lib_dalsanex.internal.AdxAdClickHandler
import com.torleren.lib_dalsanex.internal.DalsaNexProvider
import com.torleren.lib_dalsanex.internal.AdxTrackingCallback

import adregistry.AdHandlerRegistry

/**
 * 广告管理器
 */
object AdxManager : AdPlatform<DalsaNex>() {
    /**
     * Built on the first getRepository call and reads appId then, so init must run before that.
     */
    private val lazyFactory = lazy {
        DalsaNexProvider(AdSdkConfig.context, appId)
    }
    private val dataStore = AdxTrackingCallback()
    private val cacheStore = AdxAdClickHandler()
    lateinit var appId: String

    override fun getMapper(): AdxTrackingCallback {
        return dataStore
    }

    override fun getStrategy(): AdxAdClickHandler {
        return cacheStore
    }

    override fun getRepository(): BaseAdLoader<DalsaNex> {
        return lazyFactory.value
    }

    /**
     * Sets appId before registering, because the provider reads it once it is created.
     */
    fun init(appId: String) {
        this.appId = appId
        AdHandlerRegistry.registerPlatform(DalsaNex::class.java, 1, this)
    }
}
