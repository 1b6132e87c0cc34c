/*
 * Fetches one native ad per placement id. It POSTs the JSON from BidRequestFactory to a fixed
 * endpoint and parses the reply with Gson into AdBaidu. The first bid becomes the result only when
 * the reply's status is 0. A blank id, a failed HTTP status, a missing body or any thrown error
 * yields null.
 */
package com.torleren.lib_baidu.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.AdBaidu
import com.torleren.bean.AdBaiduInfo
import com.torleren.bean.internal.NativeAd
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.JsonRequestBody
import com.torleren.util.LogDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class BaiduAdProvider(context: Context) : NativeAdLoader<AdBaiduInfo>() {

    /**
     * Built on first use from the shared AdSdkConfig client. Retries on connection failure are
     * turned off, and the whole call is limited to 15 seconds.
     */
    private val httpClientLazy = lazy(HttpClientFactory)

    private val httpClient get() = httpClientLazy.value

    private object HttpClientFactory : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return AdSdkConfig.okHttpClient.newBuilder()
                .retryOnConnectionFailure(false)
                .callTimeout(15, TimeUnit.SECONDS)
                .build()
        }
    }

    private val url = "https://pandora.xiaodutv.com?sspid=6050&test=1".toHttpUrl()
    private val bidRequestFactory: BidRequestFactory = BidRequestFactory(context)

    override suspend fun loadPlatformAd(
        adTypeIfSdkAd: Int,
        pid: String
    ): NativeAd<AdBaiduInfo>? {
        if (pid.isBlank()) {
            return null
        }
        var result: NativeAd<AdBaiduInfo>? = null

        val request = Request.Builder()
            .url(url)
            .post(JsonRequestBody(bidRequestFactory.buildRequest(pid)))
            .build()

        try {
            // Tags this thread's socket traffic for TrafficStats with the current time cut to an
            // Int. The finally block clears the tag so it does not stay on later work done by this
            // thread.
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
            // execute is synchronous. use closes the response even when parsing throws.
            httpClient.newCall(request).execute().use { response ->
                val adBaidu = parseResponse(response)
                if (adBaidu != null) {
                    if (adBaidu.status == 0) {
                        // An empty bid list throws here, and the catch below turns that into a
                        // null result.
                        result = NativeAd(adBaidu.bid[0])
                    }
                }
            }
        } catch (e: Throwable) {
            LogDispatcher.info(TAG, "requestAdByPid: $pid", e)
        } finally {
            TrafficStats.clearThreadStatsTag()
        }

        return result
    }

    private fun parseResponse(response: Response): AdBaidu? {
        if (!response.isSuccessful) {
            return null
        }
        val body = response.body ?: return null
        return AdSdkConfig.gson.fromJson(body.charStream(), AdBaidu::class.java)
    }

    companion object {
        private const val TAG = "KW_BaiduAdProvider"
    }
}
