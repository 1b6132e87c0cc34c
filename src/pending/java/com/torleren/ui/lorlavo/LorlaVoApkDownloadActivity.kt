/*
 * Handles a tap on a LorlaVo download ad. onCreate resolves landing_url through the mapper's URL
 * resolver and always asks in a dialog. On OK, download_type picks between starting the download
 * directly and launchInstaller, which stores apkUrl, requests install permission and reports the
 * click. startDownload() reads apkUrl, queues an AdApkDownloadService job with an
 * AdApkInstallActivity intent for when it completes, and finishes.
 */
package com.torleren.ui.lorlavo

import lorlavo.LorlaVoAdProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torleren.bean.LorlaVo
import com.torleren.bean.internal.AdApkServiceDownloadTask
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity
import java.io.File

class LorlaVoApkDownloadActivity : BaseAdApkDownloadServiceActivity<LorlaVo>() {
    companion object {
        fun createIntent(context: Context, lorlaVo: LorlaVo, touchInfo: AdTouchInfo): Intent =
            BaseAdApkDownloadServiceActivity.createIntent(context, LorlaVoApkDownloadActivity::class.java, lorlaVo, touchInfo)
    }

    /**
     * Set by launchInstaller and read by startDownload().
     */
    private var apkUrl: String? = null

    override fun launchInstaller(apkUrl: String) {
        this.apkUrl = apkUrl

        requestInstallPermission()

        LorlaVoAdProvider.getMapper().handleClick(platformAd, touchInfo, downloadInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no landing_url, setup ends here and no dialog appears.
        val url = platformAd.landing_url ?: return
        //解析一下url
        val resolveUrl = LorlaVoAdProvider.getMapper().getUrlResolver().invoke(url, touchInfo)

        val activity = this@LorlaVoApkDownloadActivity
        AlertDialog.Builder(this)
            .setMessage("是否下载安装该应用？")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (activity.platformAd.download_type == "1") {
                    //直接提交
                    activity.startDownload(resolveUrl)
                } else {
                    // download_type is compared as a string, so only "1" downloads directly, while
                    // null or any other value goes through launchInstaller.
                    activity.launchInstaller(resolveUrl)
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                activity.finish()
            }.show()
    }

    /**
     * File(...).name drops any path parts, so com.app becomes com.app.apk and a/b becomes b.apk.
     * The description comes from sub_title.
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
                    fileName = File("${platformAd.package_name}.apk").name,
                    title = platformAd.title.toString(),//标题
                    desc = platformAd.sub_title.toString()//描述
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
        // Finishing here leaves the download and later install to the service and the queued
        // intent.
        context.finish()
    }

}
