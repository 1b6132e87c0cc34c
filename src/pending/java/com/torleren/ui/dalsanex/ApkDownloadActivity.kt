/*
 * Asks the user to confirm, then downloads the APK link carried by a DalsaNex ad and reports each
 * step through AdxReporter. onCreate reads the ad from the KEY_AD extra and takes the first entry
 * of dUrl, finishing at once when there is none. On confirmation the link goes straight to
 * requestDownloadApk, or, when needMacroReplacement() is true, is first fetched on the IO
 * dispatcher and parsed as ApkDownload JSON whose dstlink becomes the real URL. Once
 * apkDownloadData is set, it is sent with every later report, alongside the ad.
 */
package com.torleren.ui.dalsanex

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import app.core.adx.AdxDataLib
import app.core.adx.AdxReporter
import app.core.util.coroutine.lifecycleScope

import com.google.gson.reflect.TypeToken
import com.torleren.base.activity.BaseApkDownloadActivity
import com.torleren.bean.DalsaNex
import com.torleren.bean.ApkDownload
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_dalsanex.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import okhttp3.Request

/**
 * 用来下载广告中的apk文件。
 * 流程为
 *  申请安装apk权限
 *  下载apk
 *  apk下载成功通知用户安装
 */
class ApkDownloadActivity : BaseApkDownloadActivity() {

    /** apk下载开始进度条。*/
    private val progress by lazy {
        ProgressDialog(this@ApkDownloadActivity).apply {
            setMessage("下载中...")
        }
    }

    /** 广告数据。*/
    private lateinit var dalsaNex: DalsaNex

    /** 广点通优量汇请求返回的下载数据。*/
    private var apkDownloadData: ApkDownloadData? = null

    override var apkDownloadUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast makes a missing or wrong-typed extra throw here instead of leaving the lateinit
        // field unset; newIntent is how callers supply it.
        dalsaNex = intent.getParcelableExtra<DalsaNex>(KEY_AD) as DalsaNex
        dalsaNex.dUrl?.firstOrNull()?.also {
            AlertDialog.Builder(this)
                .a("是否下载安装该应用？")
                .d(android.R.string.ok) { _, _ ->
                    if (dalsaNex.needMacroReplacement()) requestDownloadApkGdt(it) else requestDownloadApk(it)
                }// 确定
                .b(android.R.string.cancel) { _, _ -> finish() }// 取消
                .c()
        } ?: finish()// 无下载地址，关闭
    }

    /**
     * 请求下载apk。
     */
    private fun requestDownloadApk(url: String) {
        // Set before checkInstallApkToDownload so the overridden URL property already holds the
        // link when that call runs.
        apkDownloadUrl = url
        checkInstallApkToDownload()
        AdxReporter.onDownloadRequested(dalsaNex, apkDownloadData)
    }

    /**
     * 广点通优量汇请求下载apk。
     */
    private fun requestDownloadApkGdt(downloadUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val dataTask = async(Dispatchers.IO) {
                try {
                    // Tags this thread's network traffic with the activity's hash code; the
                    // finally block clears it so the pooled IO thread does not keep the tag.
                    TrafficStats.setThreadStatsTag(hashCode())
                    // 同步请求
                    AdxDataLib.config.httpClient().newCall(Request.Builder().b(downloadUrl).build())
                        .execute().use {
                            if (!it.A()) return@use null
                            it.body()?.charStream()?.let { reader ->
                                AdxDataLib.config.gson().fromJson<ApkDownload>(
                                    reader,
                                    object : TypeToken<ApkDownload>() {}.type
                                )
                            }?.data
                        }
                } catch (e: Throwable) {
                    // Any network or parsing failure yields null, which the main coroutine treats
                    // as no download data and closes the activity.
                    null
                } finally {
                    TrafficStats.clearThreadStatsTag()
                }
            }
            // Cancelling the dialog cancels the pending fetch and closes the activity; the
            // listener is attached before show() so it covers the whole time the dialog is
            // visible.
            progress.setOnCancelListener {
                dataTask.cancel()
                finish()
            }
            progress.show()
            val data = dataTask.await()
            if (data != null) {
                // Stored before requestDownloadApk so its download-requested report already
                // carries the fetched data; dstlink then replaces the original URL.
                apkDownloadData = data
                progress.dismiss()
                val dstLink = data.dstlink
                requestDownloadApk(dstLink)
            } else {
                progress.dismiss()
                finish()
            }
        }
    }

    override val noInstallApkPermissionMessage get()= getString(R.string.dalsaNex_noInstallApkPermission_msg)

    /**
     * Without install permission nothing further can happen, so the activity closes after the base
     * handling.
     */
    override fun onRequestApkInstallPermissionDenied() {
        super.onRequestApkInstallPermissionDenied()
        finish()
    }

    override val fileProviderAuthority get()= AdxDataLib.config.fileProviderAuthority()
    override val fileDownloader get()= AdxDataLib.config.fileDownloaderFactory().invoke()

    /**
     * 验证下载的apk文件
     * @param path apk文件路径
     */
    override suspend fun verificationApkFile(path: String): Boolean {
        // apk下载成功
        AdxReporter.onApkDownloaded(dalsaNex, apkDownloadData)
        // Reports both downloaded and verified, then accepts the file without reading path.
        AdxReporter.onApkVerified(dalsaNex, apkDownloadData)
        // apk文件校验成功
        return true
    }

    override fun onInstallResult(installSuccess: Boolean) {
        super.onInstallResult(installSuccess)
        // 安装回传
        if (installSuccess) AdxReporter.onApkInstalled(dalsaNex, apkDownloadData)
    }

    companion object {
        const val KEY_AD = "dalsaNex"
        const val TAG = "KW_ApkDownloadActivity"

        /** 为Activity创建一个Intent。*/
        fun newIntent(context: Context, data: DalsaNex) =
            Intent(context, ApkDownloadActivity::class.java).apply {
                putExtra(KEY_AD, data)
            }
    }
}
