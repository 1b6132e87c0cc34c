package com.torleren.lib_ad.internal

import java.util.Collections

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

import com.torleren.lib_ad.AdSdkConfig

/**
 * 三方广告事件处理器
 *
 */
abstract class AdActionHandler<AdPlatformModel, ApkDownloadData> {
    /**
     * Results are ignored; the response is closed only to release its connection.
     */
    private object PingCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {}
        override fun onResponse(call: Call, response: Response) {
            response.close()
        }
    }

    private val pingedUrlHashes: MutableSet<Int> = Collections.synchronizedSet(HashSet<Int>())

    fun pingUrls(urls: Array<out String?>?, touchInfo: AdTouchInfo, macroReplacer: (String, AdTouchInfo) -> String = { url, _ -> url }) {
        // A null array pings nothing, and null entries are skipped.
        urls ?: return
        for (url in urls) {
            if (url != null) {
                val pingUrl = macroReplacer(url, touchInfo)
                // Deduplication uses the URL after preprocessing, so touch-dependent substitutions
                // produce new URLs that are pinged again.
                val hashCode = pingUrl.hashCode()
                if (!pingedUrlHashes.contains(hashCode)) {
                    // The hash is recorded before the request is sent, so a failed ping is never
                    // retried, and an invalid URL is skipped with its hash already stored.
                    pingedUrlHashes.add(hashCode)
                    val request = try {
                        Request.Builder().url(pingUrl).build()
                    } catch (e: IllegalArgumentException) {
                        continue
                    }
                    AdSdkConfig.okHttpClient
                        .newCall(request)
                        .enqueue(PingCallback)
                }
            }
        }
    }

    /**
     * @param ad 广告
     */
    abstract fun onShow(ad: AdPlatformModel, touchInfo: AdTouchInfo)

    /**
     * @param ad 广告
     * @param touchInfo 触摸点信息
     * @param apkDownloadData 下载事件数据
     */
    abstract fun onClick(ad: AdPlatformModel, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    /**
     * @param ad 广告
     */
    abstract fun onDownloadStart(ad: AdPlatformModel, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    /**
     * @param ad 广告
     * @param touchInfo 触摸点信息
     * @param apkDownloadData 下载事件数据
     */
    abstract fun onDownloadProgress(ad: AdPlatformModel, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    /**
     * @param ad 广告
     */
    abstract fun onInstall(ad: AdPlatformModel, touchInfo: AdTouchInfo, apkDownloadData: ApkDownloadData?)

    /**
     * @param ad 广告
     */
    abstract fun onClose(ad: AdPlatformModel)
}
