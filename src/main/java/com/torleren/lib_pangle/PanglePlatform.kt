/*
 * Holds the Pangle ad platform singleton. initialize records the enabled flag, starts the SDK when
 * enabled, and registers this platform with AdHandlerRegistry. The SDK's manager, or
 * EmptyAdManager when the platform is disabled or init fails, is posted into adManagerLiveData.
 * getOrCreateProvider suspends until that LiveData holds a manager, then builds one
 * PangleAdProvider per Context and caches it weakly. A provider requested before init finishes
 * therefore waits instead of failing.
 */
package com.torleren.lib_pangle

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.torleren.bean.AdPangle
import com.torleren.lib_ad.AdPlatform
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.BaseAdLoader
import com.torleren.lib_pangle.internal.provider.PangleAdProvider
import com.torleren.lib_pangle.internal.provider.PangleUnifyAdProvider
import com.torleren.util.AppTaskExecutor
import com.torleren.util.LogDispatcher
import ad.pangle.EmptyAdManager
import ad.pangle.PangleCustomController
import ad.pangle.PangleOpenCallback
import ad.pangle.PangleTouchCallback
import ad.AdHandlerRegistry
import java.util.WeakHashMap

/**
 * 穿山甲对应的AdPlatform
 *
 * 它负责指定类型的解析、处理、初始化等操作
 */
object PanglePlatform : AdPlatform<AdPangle>() {

    private val TAG = "KW_PanglePlatform"

    /**
     * Read through isEnabled, which BasePangleAdProvider.isValid checks before every load; it
     * stays false until initialize runs.
     */
    private var enabled = false

    /**
     * Starts with no value, so every getOrCreateProvider call suspends until initialize or
     * SdkInitCallback posts one. postValue may be called from any thread and delivers on the main
     * thread.
     */
    private var adManagerLiveData = MutableLiveData<TTAdManager>()

    // 通过Map弱引用缓存宿主对象，每个宿主context对应一个provider
    private val providerCache = WeakHashMap<Context, PangleAdProvider>()

    override val mapper: AdActionHandler<AdPangle, *> = PangleTouchCallback

    override val strategy: AdClickHandler<AdPangle> = PangleOpenCallback

    override val repository: BaseAdLoader<AdPangle> = PangleUnifyAdProvider

    private fun buildConfig(appId: String, allowedPolicyDeclare: Boolean): TTAdConfig = TTAdConfig.Builder()
        .appId(appId)
        .useTextureView(true) //默认使用TextureView播放视频 #建议使用此选项
        .allowShowNotify(true) //是否允许sdk展示通知栏提示
        .debug(false)
        .customController(PangleCustomController(allowedPolicyDeclare)) // 集成方声明合规接口
        // 允许直接下载的网络状态集合
        .directDownloadNetworkType(4, 3, 5)
        .supportMultiProcess(true) //是否支持多进程
        .needClearTaskReset().build()

    fun isEnabled(): Boolean = enabled

    /**
     * Must run before getOrCreateProvider can return. Registration happens whether or not the
     * platform is enabled, and the disabled path still posts a manager.
     */
    fun initialize(enabled: Boolean, appId: String, allowedPolicyDeclare: Boolean) {
        this.enabled = enabled
        if (enabled) {
            val context = AdSdkConfig.context
            val mainQueue = AppTaskExecutor
            // 非主线程时切到主线程初始化SDK
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The config is built inside the posted task as well, so TTAdSdk.init runs
                // entirely on the main thread.
                mainQueue.post {
                    TTAdSdk.init(context, buildConfig(appId, allowedPolicyDeclare), SdkInitCallback())
                }
            } else {
                TTAdSdk.init(context, buildConfig(appId, allowedPolicyDeclare), SdkInitCallback())
            }
        } else {
            // Publishing EmptyAdManager lets pending getOrCreateProvider calls resume instead of
            // suspending forever.
            adManagerLiveData.postValue(EmptyAdManager)
        }
        AdHandlerRegistry.register(AdPangle::class.java, 3, this)
    }

    suspend fun getOrCreateProvider(context: Context): PangleAdProvider {
        // A cache hit returns at once. On a miss the call suspends until a manager is posted, then
        // creates a TTAdNative for this context. Because the key is held weakly, an entry is
        // dropped once its context is no longer strongly referenced.
        return providerCache[context] ?: adManagerLiveData.asFlow().first().let {
            PangleAdProvider(context, it.createAdNative(context)).also { provider ->
                this.providerCache[context] = provider
            }
        }
    }

    /**
     * On success it publishes the live manager. On failure it logs the code and publishes
     * EmptyAdManager, so waiters still resume.
     */
    private class SdkInitCallback : TTAdSdk.InitCallback {
        override fun success() {
            adManagerLiveData.postValue(TTAdSdk.getAdManager())
        }

        override fun fail(code: Int, msg: String?) {
            LogDispatcher.warn(TAG, "fail: $code $msg")
            adManagerLiveData.postValue(EmptyAdManager)
        }
    }

}
