/*
 * Single app-wide front for the build's ProductFlavors. installApplication must run on the main
 * thread at startup. It hands the Application to the flavors, checks the config and initializes
 * the channel feature; any later call is ignored. network, channelFeature and channelName are
 * computed on first access and then kept, but appSdkKeySet is read from the flavors again on every
 * access.
 */
package com.torleren.util.flavors

import android.app.Application
import androidx.annotation.MainThread
import androidx.preference.Preference
import com.torleren.util.AppSdkKeySet

/**
 * 当前构建的渠道（product flavor）入口：渠道名、网络配置、SDK key 与渠道功能
 */
object ProductFlavorsProxy {

    private val flavors = ProductFlavors()

    private var application: Application? = null

    /**
     * 应用启动时调用，此后才能读取渠道名和 SDK key
     */
    @MainThread
    fun installApplication(application: Application) {
        if (this.application != null) return
        this.application = application
        flavors.installApplicationImpl(application)
        flavors.checkConfig(application)
        channelFeature.init(application)
    }

    val network: NetworkFlavors by lazy { flavors.loadNetwork() }

    val channelFeature: ChannelFlavorFeatures<*> by lazy { flavors.loadChannelFeature() }

    val appSdkKeySet: AppSdkKeySet
        get() = flavors.appSdkKeySet

    /**
     * 渠道名，构建未设置时为空串
     */
    val channelName: String by lazy {
        // Throws if read before installApplication. Once read, the value is cached, so an empty
        // name is not looked up again.
        flavors.loadChannelName(checkNotNull(application) { "installApplication not called" }) ?: ""
    }

    /**
     * [feature] 的每一位都已开启时返回 true
     */
    fun isEnabledFeature(feature: Int): Boolean = flavors.enabledFeatures and feature == feature

    fun flavorsVersionPreference(preference: Preference) = flavors.flavorsVersionPreference(preference)

    /**
     * channelName is read only after installation, so printing the object early does not throw.
     * Reading channelFeature here may create it.
     */
    override fun toString(): String =
        "ProductFlavorsProxy(channel=${if (application != null) channelName else null}, " +
                "features=${Integer.toHexString(flavors.enabledFeatures)}, channelFeature=${channelFeature.name})"
}
