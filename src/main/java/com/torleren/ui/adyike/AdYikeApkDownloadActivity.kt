/*
 * Handles a tap on a download-type ad. onCreate takes the ad's link, passes it with touchInfo
 * through the tracker's macroReplacer, and then either hands the result straight to
 * launchInstaller or asks the user first in a dialog. launchInstaller keeps the URL in apkUrl,
 * requests install permission and reports the click. startDownload() later reads apkUrl, queues an
 * AdApkDownloadService job whose completion intent opens AdApkInstallActivity, and closes this
 * screen.
 */
package com.torleren.ui.adyike

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ad.AdYikeProvider
import app.ad.data
import app.ad.title
import com.torleren.bean.AdYikeInfo
import com.torleren.bean.internal.AdApkServiceDownloadTask
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_yikead.internal.YikeApkDownloadTracker
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity

class AdYikeApkDownloadActivity : BaseAdApkDownloadServiceActivity<AdYikeInfo>() {
    companion object {
        fun createIntent(context: Context, info: AdYikeInfo, touchInfo: AdTouchInfo): Intent =
            BaseAdApkDownloadServiceActivity.createIntent(context, AdYikeApkDownloadActivity::class.java, info, touchInfo)
    }

    /**
     * Set only by launchInstaller and read by startDownload(), so that override relies on
     * launchInstaller having run first.
     */
    private var apkUrl: String? = null

    /**
     * The URL is stored before anything else so startDownload() can find it. The click report
     * needs AdYikeProvider.mapper to be a YikeApkDownloadTracker, or the cast throws
     * ClassCastException.
     */
    override fun launchInstaller(apkUrl: String) {
        this.apkUrl = apkUrl

        requestInstallPermission()

        (AdYikeProvider.mapper as YikeApkDownloadTracker).onClick(platformAd, touchInfo, downloadInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no link there is nothing to fetch, so the activity finishes and onCreate stops
        // before any dialog is built.
        val link = platformAd.admnative?.link?.url ?: run { finish(); return }
        //解析一下url
        val resolveUrl = (AdYikeProvider.mapper as YikeApkDownloadTracker)
            .macroReplacer
            .invoke(link, touchInfo)

        //下载类型广告
        if (platformAd.action == AdYikeInfo.ACTION_INSTALL) {
            // ACTION_INSTALL takes this path without asking the user.
            launchInstaller(resolveUrl)
        } else {
            val activity = this@AdYikeApkDownloadActivity
            //询问下载
            AlertDialog.Builder(this)
                .setMessage("是否下载安装该应用？")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (activity.platformAd.action == AdYikeInfo.ACTION_DIRECT_DOWNLOAD) {
                        //直接提交
                        activity.startDownload(resolveUrl)
                    } else {
                        // On OK, any action other than ACTION_DIRECT_DOWNLOAD takes the same
                        // launchInstaller path as ACTION_INSTALL, and Cancel closes the screen.
                        activity.launchInstaller(resolveUrl)
                    }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    activity.finish()
                }.show()
        }
    }

    /**
     * The file is named after the current time in milliseconds, so downloads queued in different
     * milliseconds get different names. Title and description are the ad's title and data turned
     * to text with toString().
     */
    override fun startDownload() {
        val context = this

        //提交下载新apk
        context.startService(
            AdApkDownloadService.createIntent(
                context,
                //创建任务
                AdApkServiceDownloadTask(
                    apkUrl = apkUrl.toString(),
                    fileName = "${System.currentTimeMillis()}.apk",
                    title = platformAd.title.toString(),//标题
                    description = platformAd.data.toString()//描述
                ),
                //下载完成后安装
                AdApkInstallActivity.createIntent(
                    context,
                    platformAd,
                    touchInfo,
                    downloadInfo
                )
            )
        )
        // The activity does not wait for the download; the service and the completion intent carry
        // on after it closes.
        context.finish()
    }

}
