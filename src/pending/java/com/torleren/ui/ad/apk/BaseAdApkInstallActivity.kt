/*
 * Reports the stages of an ad-driven APK install through the AdCallbackUrlCaller passed to the
 * constructor. createIntent puts the ad, the touch info and the optional download info into
 * extras. onCreate restores them into fields and at once reports download complete and then
 * install start. Install complete is reported later from the parent's onInstallResult hook, and
 * only on success. The fields are set only in onCreate, so onInstallResult relies on onCreate
 * having run first.
 */
package com.torleren.ui.ad.apk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.AdTouchInfo

import app.core.ad.AdCallbackUrlCaller

abstract class BaseAdApkInstallActivity<Ad : Parcelable>(private val adCallbackUrlCaller: AdCallbackUrlCaller<Ad, ApkDownloadData>) :
    AbsAdApkInstallActivity() {

    companion object {
        const val PLATFORM_AD_KEY = "platformAd"
        const val TOUCH_INFO_KEY = "touchInfo"
        const val APK_DOWNLOAD_INFO_KEY = "apkDownloadInfo"

        @JvmStatic
        fun <T : Parcelable, C : BaseAdApkInstallActivity<T>> createIntent(context: Context,
                                                                           clazz: Class<C>,
                                                                           platformAd: T,
                                                                           touchInfo: AdTouchInfo,
                                                                           downloadInfo: ApkDownloadData?): Intent = Intent(context, clazz).apply {
            putExtra(PLATFORM_AD_KEY, platformAd)
            putExtra(TOUCH_INFO_KEY, touchInfo)
            // downloadInfo may be null; it is stored as a null extra and is read back as null in
            // onCreate.
            putExtra(APK_DOWNLOAD_INFO_KEY, downloadInfo)
        }
    }

    /**
     * The lateinit fields throw UninitializedPropertyAccessException if they are read before
     * onCreate assigns them.
     */
    private lateinit var platformAd: Ad
    private lateinit var touchInfo: AdTouchInfo
    private var downloadInfo: ApkDownloadData? = null

    override fun onInstallResult(installSuccess: Boolean) {
        // A failed install sends no callback at all, so the install-start report may never be
        // followed by a completion report.
        if (installSuccess) {
            adCallbackUrlCaller.callInstallComplete(platformAd, touchInfo, downloadInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        platformAd = intent.getParcelableExtra<Ad>(PLATFORM_AD_KEY)
        touchInfo = intent.getParcelableExtra(TOUCH_INFO_KEY)
        downloadInfo = intent.getParcelableExtra(APK_DOWNLOAD_INFO_KEY)
        // The order is fixed: download complete, then install start, both with the same three
        // values that were restored from the intent.
        adCallbackUrlCaller.callDownloadComplete(platformAd, touchInfo, downloadInfo)
        adCallbackUrlCaller.callInstallStart(platformAd, touchInfo, downloadInfo)
    }

}
