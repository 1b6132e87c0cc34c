/*
 * Loads one native ad by posting the JSON from AdRequestParams to a fixed endpoint and parsing the
 * reply into a LorlaVo. The call blocks the calling thread on an OkHttp client derived from the
 * shared SDK client. Every failure path ends in null rather than an exception.
 */
package com.torleren.lib_lorlavo.internal

import android.content.Context
import android.net.TrafficStats
import com.torleren.bean.LorlaVo
import com.torleren.bean.internal.NativeAd
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.internal.NativeAdLoader
import com.torleren.util.JsonRequestBody
import com.torleren.util.LogDispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

class LorlaVoProvider(context: Context, key: String, appToken: String) : NativeAdLoader<LorlaVo>() {

    /**
     * Built on first use from the shared client, keeping its settings but with retries off, a
     * 15-second connect timeout and the version header added.
     */
    private val clientLazy: OkHttpClient by lazy {
        AdSdkConfig.okHttpClient.newBuilder()
            .retryOnConnectionFailure(false)
            .connectTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private val apiUrl: HttpUrl = "https://ssp.api.swift99.cn/req/index".toHttpUrl()

    private val paramsBuilder = AdRequestParams(context, key, appToken)

    override suspend fun loadPlatformAd(adTypeIfSdkAd: Int, pid: String): NativeAd<LorlaVo>? {
        if (pid.isBlank()) {
            return null
        }
        // The slot size is always sent as 1080 by 1080.
        val requestJson = paramsBuilder.buildRequestJson(pid, 1080, 1080)
        val request = Request.Builder()
            .url(apiUrl)
            .post(JsonRequestBody(requestJson))
            .build()
        return try {
            // Tags this thread's socket traffic for TrafficStats, using the millisecond time
            // truncated to Int. The finally block clears the tag on every exit.
            TrafficStats.setThreadStatsTag(System.currentTimeMillis().toInt())
            httpClient.newCall(request).execute().use { response ->
                parseResponse(response)?.let {
                    // Only a parsed reply whose rc is 200 becomes an ad. The return leaves from
                    // inside use, which still closes the response.
                    if (it.rc == 200) {
                        return NativeAd(it)
                    }
                }
            }
            null
        } catch (t: Throwable) {
            LogDispatcher.info(TAG, "requestAdByPid: $pid", t)
            null
        } finally {
            TrafficStats.clearThreadStatsTag()
        }
    }

    val httpClient: OkHttpClient
        get() = clientLazy


    fun parseResponse(response: Response): LorlaVo? {
        // A non-2xx status or a missing body gives null. Otherwise the body is streamed as
        // characters straight into Gson.
        if (response.isSuccessful) {
            val body = response.body
            if (body != null) {
                return AdSdkConfig.gson.fromJson(body.charStream(), LorlaVo::class.java)
            }
        }
        return null
    }


    companion object {

        const val TAG = "KW_LorlaVoProvider"

    }

}
