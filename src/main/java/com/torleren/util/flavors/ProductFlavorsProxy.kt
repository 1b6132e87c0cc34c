package com.torleren.util.flavors

import android.app.Application
import android.content.pm.PackageManager
import androidx.preference.Preference
import com.torleren.util.AppSdkKeySet

/**
 * 渠道（product flavor）差异的统一入口。构建所带的渠道类 [CHANNEL_FLAVORS_CLASS] 存在时使用它，
 * 否则使用 [ProductFlavors] 的默认实现。
 */
object ProductFlavorsProxy {

    private const val CHANNEL_FLAVORS_CLASS = "com.torleren.util.flavors.ChannelFlavors"

    /** manifest 中记录渠道号的 meta-data */
    private const val CHANNEL_META_DATA = "UMENG_CHANNEL"

    private val flavors: BaseProductFlavors by lazy {
        try {
            Class.forName(CHANNEL_FLAVORS_CLASS).getConstructor().newInstance() as BaseProductFlavors
        } catch (e: ClassNotFoundException) {
            ProductFlavors()
        }
    }

    private var application: Application? = null

    /**
     * 在 Application.onCreate 中调用，之后才能读取渠道名等依赖 Context 的值
     */
    fun installApplication(application: Application) {
        this.application = application
        flavors.checkConfig(application)
        flavors.installApplicationImpl(application)
        channelFeature.init(application)
    }

    val network: NetworkFlavors by lazy { flavors.loadNetwork() }

    @get:JvmName("channelFeatureValue")
    val channelFeature: ChannelFlavorFeatures<*> by lazy { flavors.loadChannelFeature() }

    fun getChannelFeature(): ChannelFlavorFeatures<*> = channelFeature

    /**
     * 渠道号：渠道类给出的名字，否则取 manifest meta-data [CHANNEL_META_DATA]，都没有时为空串
     */
    val channelName: String by lazy {
        val app = checkNotNull(application) { "ProductFlavorsProxy.installApplication has not been called" }
        flavors.loadChannelName(app) ?: try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(CHANNEL_META_DATA)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: ""
    }

    @get:JvmName("appSdkKeySetValue")
    val appSdkKeySet: AppSdkKeySet by lazy { flavors.appSdkKeySet }

    fun getAppSdkKeySet(): AppSdkKeySet = appSdkKeySet

    val enabledFeatures: Int get() = flavors.enabledFeatures

    /** [feature] 的全部标志位都开启时返回 true */
    fun isEnabledFeature(feature: Int): Boolean = enabledFeatures and feature == feature

    fun flavorsVersionPreference(preference: Preference) {
        flavors.flavorsVersionPreference(preference)
    }

    override fun toString(): String =
        "ProductFlavorsProxy(flavors=${flavors.javaClass.name}, channelFeature=${channelFeature.name}, enabledFeatures=$enabledFeatures)"
}
