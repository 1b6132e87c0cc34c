/*
 * Loads one native ad for a placement id with a blocking HTTP GET, and turns a successful JSON
 * body into a NativeAd. The shared AdSdkConfig client is copied with retries off, a 15-second
 * connect timeout and a QueryParamInterceptor, so each request also carries the fields from
 * AdxQueryInfoProvider. A blank pid, a thrown error or a non-2xx status yields null instead of an
 * exception.
 */
package com.torleren.lib_dalsanex.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.DalsaNex
import com.torleren.bean.internal.NativeAd
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.LogDispatcher
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

internal class DalsaNexProvider(
    context: Context,
    appId: String
) : NativeAdLoader<DalsaNex>() {
    companion object {
        private const val TAG = "KW_DalsaNexProvider"
    }

    /**
     * Lazy, so the query info provider and its OAID callback are created on the first request
     * rather than at construction.
     */
    private val httpClient by lazy {
        AdSdkConfig.okHttpClient
            .newBuilder()
            .retryOnConnectionFailure(false)
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(
                QueryParamInterceptor(AdxQueryInfoProvider(context, appId))
            )
            .build()
    }

    private val requestUrl: HttpUrl = "https://ssp.1rtb.com/client/req_ad".toHttpUrl()

    override suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): NativeAd<DalsaNex>? {
        if (pid.isBlank()) return null
        val url = requestUrl.newBuilder()
            .addQueryParameter("pid", pid)
            .build()
        val request = Request.Builder().url(url).build()
        return try {
            // 为当前线程的网络流量打标签
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
            httpClient.newCall(request).execute().use { parseAd(it) }
        } catch (t: Throwable) {
            LogDispatcher.info(TAG, "requestAdByPid: $pid", t)
            null
        } finally {
            // Clearing the tag in finally stops it from carrying over to later traffic on this
            // thread, whether the call succeeded or failed.
            TrafficStats.clearThreadStatsTag()
        }
    }

    private fun parseAd(response: Response): NativeAd<DalsaNex>? {
        // isSuccessful covers status codes 200 to 299. A missing body, or a null result from Gson,
        // also gives null.
        return if (response.isSuccessful) {
            response.body?.charStream()?.let {
                AdSdkConfig.gson.fromJson(it, DalsaNex::class.java)
            }?.let(::NativeAd)
        } else {
            null
        }
    }
}
