/*
 * Loads one native ad per placement id by POSTing the bid request JSON to a configured URL and
 * wrapping the returned bid object. Any of these outcomes ends in a null return: a blank pid, a
 * non-2xx status, an empty or unparsable body, a result code other than 200, a missing bid object,
 * or a thrown exception. Exceptions are logged and not rethrown.
 */
package com.torleren.lib_yikead.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.AdYikeInfo
import com.torleren.bean.AdYikeNetResult
import com.torleren.bean.internal.NativeAd
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.retrofitUtil.DebugConfig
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

    /**
     * Derives from the shared AdSdkConfig client, so its pools and interceptors carry over. It
     * also disables connection retries and sets a 15-second connect timeout.
     */
    private object OkHttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient =
            AdSdkConfig.okHttpClient
                .newBuilder()
                .retryOnConnectionFailure(false).connectTimeout(15, TimeUnit.SECONDS).build()
    }

    /**
     * The client is built on the first request rather than at construction, and lazy's default
     * mode synchronizes that first build.
     */
    private val client = lazy(OkHttpClientFactory)
    private val httpClient get() = client.value

    private val adUrl: HttpUrl = DebugConfig.INSTANCE.yikeAdUrl.toHttpUrl()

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
            // Tags this thread's traffic with the current time truncated to an Int. The finally
            // block clears the tag even when the call throws.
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
            response.body?.let { body ->
                AdSdkConfig.gson.fromJson(body.charStream(), AdYikeNetResult::class.java)
            }
        } else null
}
