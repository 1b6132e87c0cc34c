/*
 * Runs the download prompt for DalsaNex ads. onCreate takes the first URL in dUrl unchanged and
 * always shows a confirm dialog, whose OK button either starts the download with that URL or goes
 * through launchInstaller. launchInstaller stores the URL in apkUrl, requests install permission
 * and reports the click through the AdxTrackingCallback. startDownload() then queues the service
 * job along with an install intent for when it completes, and closes the screen.
 */
package com.torleren.ui.dalsanex

import dalsanex.AdxManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.torleren.bean.DalsaNex
import com.torleren.bean.internal.AdApkServiceDownloadTask
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.lib_dalsanex.internal.AdxTrackingCallback
import com.torleren.service.AdApkDownloadService
import com.torleren.ui.ad.apk.AdApkInstallActivity
import com.torleren.ui.ad.apk.BaseAdApkDownloadServiceActivity
import java.io.File

class DalsaNexApkDownloadActivity : BaseAdApkDownloadServiceActivity<DalsaNex>() {
    companion object {
        fun createIntent(context: Context, dalsaNex: DalsaNex, touchInfo: AdTouchInfo): Intent =
            BaseAdApkDownloadServiceActivity.createIntent(context, DalsaNexApkDownloadActivity::class.java, dalsaNex, touchInfo)
    }

    /**
     * Filled by launchInstaller; startDownload() reads it.
     */
    private var apkUrl: String? = null

    override fun launchInstaller(apkUrl: String) {
        this.apkUrl = apkUrl

        requestInstallPermission()

        (AdxManager.mapper as AdxTrackingCallback).onClick(platformAd, touchInfo, downloadInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null dUrl and an empty list both give null here, and the screen finishes. Only the
        // first entry is used, with no macro step.
        val url = platformAd.dUrl?.getOrNull(0) ?: return finish()

        val activity = this@DalsaNexApkDownloadActivity
        AlertDialog.Builder(this)
            .setMessage("是否下载安装该应用？")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (activity.platformAd.needMacroReplacement()) {
                    //直接提交下载
                    activity.startDownload(url)
                } else {
                    // When needMacroReplacement() is false the URL goes through launchInstaller,
                    // which stores apkUrl and reports the click. When it is true, the URL goes
                    // straight to startDownload(url).
                    activity.launchInstaller(url)
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                activity.finish()
            }.show()
    }

    /**
     * File(...).name keeps only the last path segment, so a package_name of a/b gives b.apk and
     * com.app gives com.app.apk. The description comes from content.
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
                    description = platformAd.content.toString()//描述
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
        context.finish()
    }

}
