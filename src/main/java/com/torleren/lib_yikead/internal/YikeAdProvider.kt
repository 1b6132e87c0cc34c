package com.torleren.lib_yikead.internal

import android.content.Context
import android.content.pm.PackageManager
import android.net.TrafficStats
import com.torleren.bean.AdYikeInfo
import com.torleren.bean.AdYikeNetResult
import com.torleren.bean.internal.NativeAd
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.JsonRequestBody
import com.torleren.util.LogDispatcher
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

internal class YikeAdProvider(
    context: Context,
) : NativeAdLoader<AdYikeInfo>() {

    companion object {
        private const val TAG = "KW_YikeAdProvider"
    }

    private object OkHttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient =
            AdSdkConfig.okHttpClient
                .newBuilder()
                .retryOnConnectionFailure(false).connectTimeout(15, TimeUnit.SECONDS).build()
    }

    private val client = lazy(OkHttpClientFactory)
    private val httpClient get() = client.value

    // 广告服务器地址是一项设置：系统属性 yikead.url 优先，否则取清单 meta-data com.torleren.lib_yikead.AD_SERVER_URL。
    private val adUrl: HttpUrl = (System.getProperty("yikead.url")
        ?: context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.torleren.lib_yikead.AD_SERVER_URL")
        ?: throw IllegalStateException("yike ad server url not configured")).toHttpUrl()

    private val requestBuilder = BidRequestBuilder(context)

    override suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): NativeAd<AdYikeInfo>? {
        if (pid.isBlank())
            return null
        //准备请求信息
        val request = Request.Builder().url(adUrl)
            .post(JsonRequestBody(requestBuilder.buildRequest(pid))).build()

        var ad: NativeAd<AdYikeInfo>? = null
        //请求广告
        try {
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
            httpClient.newCall(request).execute().use(::parseResult)?.takeIf { it.code == 200 }
                ?.let {
                    it.data?.bidObject?.let { obj -> ad = NativeAd(obj) }
                }
        } catch (throwable: Throwable) {
            LogDispatcher.info(TAG, "requestAdByPid: $pid", throwable)
        } finally {
            TrafficStats.clearThreadStatsTag()
        }
        return ad
    }

    private fun parseResult(response: Response): AdYikeNetResult? =
        if (response.isSuccessful) {
            response.body?.let { b ->
                AdSdkConfig.gson.fromJson(b.charStream(), AdYikeNetResult::class.java)
            }
        } else null
}
