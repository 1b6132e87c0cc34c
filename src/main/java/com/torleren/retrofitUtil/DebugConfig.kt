/*
 * Debug settings kept in the app's default SharedPreferences: server base URLs and feature
 * switches. Each setting is a private delegate built from a debug_-prefixed key and a starting
 * value. A read-only property is delegated to it, so every read goes through the delegate. A
 * single shared instance is built from EsApplication.instance.
 */
package com.torleren.retrofitUtil

import android.content.Context
import androidx.preference.PreferenceManager
import com.torleren.base.app.EsApplication
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.sp.NullableBooleanSpDelegate
import com.torleren.util.sp.NullableStringPreference
import com.torleren.util.sp.PreferenceStore
import kotlin.jvm.JvmField

class DebugConfig(context: Context) :
    PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context)) {

    companion object {
        @JvmField
        val INSTANCE = DebugConfig(EsApplication.instance)
    }

    /**
     * Unlike the fixed strings below, this starting value is taken from the product flavor's
     * network settings when the object is built.
     */
    private val apiUrlPref = NullableStringPreference("debug_host", ProductFlavorsProxy.network.apiUrl)

    private val webSocketUrlPref = NullableStringPreference("debug_ws","wss://wss.lecturehub.example:8282")

    private val oldApiUrlPref = NullableStringPreference("debug_old_host","https://api.lecturehub.example/")

    private val gatewayApiUrlPref = NullableStringPreference("debug_gateway_host", "https://online-gateway.lecturehub.example/")

    private val mobileWebUrlPref = NullableStringPreference("debug_mobile", "https://m.lecturehub.example/")

    /** 自家广告服务器(lib_yikead)的地址 */
    private val yikeAdUrlPref = NullableStringPreference("debug_yikead", "http://203.0.113.10:8950/adver")

    /**
     * 是否始终启动启动页
     */
    private val launcherActivityEnablePref = NullableBooleanSpDelegate("debug_launcherActivityEnable", true)

    val launcherActivityEnable by launcherActivityEnablePref

    /**
     * 是否始终启动引导页
     */
    private val guideActivityEveryTimePref = NullableBooleanSpDelegate("debug_guideActivityEveryTime", false)

    val guideActivityEveryTime by guideActivityEveryTimePref

    /**
     * 轮播图视频自动播放
     */
    private val bannerVideoAutoPlayPref = NullableBooleanSpDelegate("debug_bannerVideoAutoPlay", true)

    val bannerVideoAutoPlay by bannerVideoAutoPlayPref

    /**
     * SDK广告功能
     */
    private val sdkAdEnablePref = NullableBooleanSpDelegate("debug_sdkAdEnable", true)

    val sdkAdEnable by sdkAdEnablePref

    /**
     * LeakCanary 调试功能
     */
    private val leakCanaryEnablePref = NullableBooleanSpDelegate("debug_leakCanaryEnable", false)

    val leakCanaryEnable by leakCanaryEnablePref

    /**
     * Declared val, so this class gives callers no way to write these values.
     */
    val apiUrl by apiUrlPref

    val webSocketUrl by webSocketUrlPref

    val oldApiUrl by oldApiUrlPref

    val gatewayApiUrl by gatewayApiUrlPref

    val mobileWebUrl by mobileWebUrlPref

    val yikeAdUrl by yikeAdUrlPref
}
