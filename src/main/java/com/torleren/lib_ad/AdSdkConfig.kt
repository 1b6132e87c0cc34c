/*
 * Holds process-wide SDK settings: the application context, a WebView header provider, and lazily
 * built shared Gson and OkHttpClient instances. attachContext must run before okHttpClient or
 * DeviceInfo is used, and initialize must run before the first okHttpClient read, since the
 * builder passes through the stored httpClientApply; otherwise the lateinit fields throw.
 * initialize also sets DeviceInfo's hardware-ID flag and, when it is false, posts OAID SDK setup.
 */
package com.torleren.lib_ad

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.torleren.lib_ad.internal.UserAgentInterceptor
import com.torleren.util.AppTaskExecutor
import okhttp3.OkHttpClient

@SuppressLint("StaticFieldLeak")
object AdSdkConfig {

    internal lateinit var context: Context

    internal lateinit var webViewHeadersProvider: () -> Map<String, String>

    private lateinit var httpClientApply: (OkHttpClient.Builder) -> OkHttpClient.Builder

    /**
     * Built once, so a later call to initialize does not change an already created client.
     */
    private val okHttpClientLazy = lazy {
        httpClientApply(
            OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor(context))
        ).build()
    }

    private val gsonLazy = lazy { Gson() }

    val gson: Gson
        get() = gsonLazy.value

    val okHttpClient: OkHttpClient by okHttpClientLazy

    fun attachContext(context: Context) {
        // Called from the application's attachBaseContext task, which may run before the
        // application context is set; the application itself is that context.
        this.context = context.applicationContext ?: context
    }

    /**
     * SDK初始化
     */
    @JvmStatic
    fun initialize(
        hwIdEnabled: Boolean,
        headersProvider: () -> Map<String, String>,
        httpClientApply: (OkHttpClient.Builder) -> OkHttpClient.Builder
    ) {
        this.webViewHeadersProvider = headersProvider
        this.httpClientApply = httpClientApply
        DeviceInfo.setHwIdEnabled(hwIdEnabled)
        if (!hwIdEnabled) {
            AppTaskExecutor.postImmediate {
                DeviceInfo.initOaidSdk()
            }
        }
    }
}
