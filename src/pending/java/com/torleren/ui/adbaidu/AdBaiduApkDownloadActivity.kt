/*
 * Handles a tap on a Baidu download ad. onCreate resolves the ad's link with the mapper's URL
 * resolver. Action 4 goes straight to launchInstaller; any other action asks first.
 * launchInstaller keeps the URL in apkUrl, requests install permission and passes the click to the
 * mapper's handleClick. startDownload() reads apkUrl, queues an AdApkDownloadService job that
 * opens AdApkInstallActivity once the download completes, and closes this screen.
 */
package com.torleren.ui.adbaidu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import baidu.BaiduAdProvider
import baidu.getDataValue
import baidu.getTitleText
import com.torleren.bean.AdBaiduInfo
import com.torleren.bean.internal.AdApkServiceDownloadTask
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity

class AdBaiduApkDownloadActivity : BaseAdApkDownloadServiceActivity<AdBaiduInfo>() {
    companion object {
        fun createIntent(context: Context, adBaiduInfo: AdBaiduInfo, touchInfo: AdTouchInfo): Intent =
            BaseAdApkDownloadServiceActivity.createIntent(context, AdBaiduApkDownloadActivity::class.java, adBaiduInfo, touchInfo)
    }

    /**
     * Written by launchInstaller and read by startDownload(), so launchInstaller must run first
     * for that override to see a URL.
     */
    private var apkUrl: String? = null

    /**
     * The URL is stored before the permission request and the click report, so it is already set
     * whatever happens next.
     */
    override fun launchInstaller(apkUrl: String) {
        this.apkUrl = apkUrl

        requestInstallPermission()

        BaiduAdProvider.getMapper().handleClick(platformAd, touchInfo, downloadInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the ad has no link, onCreate stops here and no dialog is shown.
        val link = platformAd.admnative?.link?.url ?: return
        //解析一下url
        val resolveUrl = BaiduAdProvider.getMapper().getUrlResolver().invoke(link, touchInfo)

        //下载类型广告
        if (platformAd.action == 4) {
            // Action 4 needs no confirmation. For other values, OK with action 5 calls
            // startDownload(resolveUrl), any other OK uses launchInstaller, and Cancel finishes.
            launchInstaller(resolveUrl)
        } else {
            val activity = this@AdBaiduApkDownloadActivity
            //询问下载
            AlertDialog.Builder(this)
                .setMessage("是否下载安装该应用？")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (activity.platformAd.action == 5) {
                        //直接提交
                        activity.startDownload(resolveUrl)
                    } else {
                        activity.launchInstaller(resolveUrl)
                    }
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    activity.finish()
                }.show()
        }
    }

    /**
     * A millisecond timestamp names the file, so jobs queued in different milliseconds do not
     * share a name. The description goes into desc from getDataValue().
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
                    title = platformAd.getTitleText().toString(),//标题
                    desc = platformAd.getDataValue().toString()//描述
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
        // Closes without waiting; the service and the install intent handle the rest.
        context.finish()
    }

}
