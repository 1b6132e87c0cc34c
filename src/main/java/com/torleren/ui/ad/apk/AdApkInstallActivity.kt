/*
 * Install screen for an ad, started with extras for the platform ad, touch info and optional
 * download data built by createIntent. After the base onCreate, it reads the ad and touch info and
 * closes the screen if either is missing. It then reports download start and progress to the
 * handler registered for the ad's class. A successful install result goes to that same handler's
 * onInstall.
 */
package com.torleren.ui.ad.apk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.torleren.bean.internal.ApkDownloadData
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo
import ad.AdHandlerRegistry

/**
 * 广告APK安装页
 */
@Suppress("UNCHECKED_CAST")
class AdApkInstallActivity<Ad : Parcelable> : AbsAdApkInstallActivity() {

    companion object {

        const val EXTRA_PLATFORM_AD = "platformAd"
        const val EXTRA_TOUCH_INFO = "touchInfo"
        const val EXTRA_APK_DOWNLOAD_INFO = "apkDownloadInfo"

        @JvmStatic
        fun <T : Parcelable> createIntent(context: Context, platformAd: T, touchInfo: AdTouchInfo, downloadInfo: ApkDownloadData?): Intent {
            return Intent(context, AdApkInstallActivity::class.java).apply {
                putExtra(EXTRA_PLATFORM_AD, platformAd)
                putExtra(EXTRA_TOUCH_INFO, touchInfo)
                putExtra(EXTRA_APK_DOWNLOAD_INFO, downloadInfo)
            }
        }

    }

    /**
     * Looked up on first use by the ad's runtime class, so platformAd must be set before this is
     * read. The unchecked cast relies on the registered mapper handling this Ad type.
     */
    private val adHandler: AdActionHandler<Ad, ApkDownloadData?>? by lazy {
        AdHandlerRegistry[platformAd::class.java]?.mapper as AdActionHandler<Ad, ApkDownloadData?>?
    }

    private lateinit var platformAd: Ad

    private lateinit var touchInfo: AdTouchInfo

    /**
     * Null when the intent carries no download data, and passed to the handler unchanged.
     */
    private var downloadInfo: ApkDownloadData? = null

    /**
     * A failed install is not reported to the handler.
     */
    override fun onInstallResult(success: Boolean) {
        if (success) {
            adHandler!!.onInstall(platformAd, touchInfo, downloadInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<Parcelable>(EXTRA_PLATFORM_AD)?.let {
             platformAd = it as Ad
        } ?: run {
            finish()
            return
        }

        intent.getParcelableExtra<AdTouchInfo>(EXTRA_TOUCH_INFO)?.let {
            touchInfo = it
        } ?: run {
            finish()
            return
        }

        downloadInfo = intent.getParcelableExtra<ApkDownloadData?>(EXTRA_APK_DOWNLOAD_INFO)
        adHandler!!.onDownloadStart(platformAd, touchInfo, downloadInfo)
        adHandler!!.onDownloadProgress(platformAd, touchInfo, downloadInfo)
    }

}
