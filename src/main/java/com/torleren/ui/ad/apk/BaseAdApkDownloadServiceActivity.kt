/*
 * Base screen that fetches install data for an ad APK and passes the resulting link to a subclass
 * installer. onCreate takes the platform ad and touch info from the extras written by
 * createIntent, and closes the screen if either is missing. A caller then runs startDownload with
 * a URL. That method fetches and parses JSON off the main thread while a cancellable progress
 * dialog is shown, stores the result in downloadInfo, and passes its dstlink to launchInstaller. A
 * denied install permission also closes the screen.
 */
package com.torleren.ui.ad.apk

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.torleren.bean.internal.ApkDownload
import com.torleren.bean.internal.ApkDownloadData
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.R
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.ui.apk.BaseApkDownloadPreparatoryWorkActivity
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.Request

/**
 * 下载安装服务的页面
 *
 */
abstract class BaseAdApkDownloadServiceActivity<Ad : Parcelable> : BaseApkDownloadPreparatoryWorkActivity() {

    companion object {

        const val TAG = "KW_BaseAdApkInstallSAct"
        const val EXTRA_PLATFORM_AD = "platformAd"
        const val EXTRA_TOUCH_INFO = "touchInfo"

        /**
         * 创建[BaseAdApkDownloadServiceActivity]启动intent.
         *
         * @param context Context
         * @param clazz Class<C>
         * @param platformAd T 附加的广告
         * @return Intent
         */
        @JvmStatic
        fun <T : Parcelable, C : BaseAdApkDownloadServiceActivity<T>> createIntent(context: Context,
                                                                   clazz: Class<C>,
                                                                   platformAd: T,
                                                                   touchInfo: AdTouchInfo): Intent {
            return Intent(context, clazz).apply {
                putExtra(EXTRA_PLATFORM_AD, platformAd)
                putExtra(EXTRA_TOUCH_INFO, touchInfo)
            }
        }

    }

    lateinit var touchInfo: AdTouchInfo

    /**
     * Stays null until startDownload succeeds. It is set before launchInstaller runs, so
     * subclasses can read it there.
     */
    var downloadInfo: ApkDownloadData? = null

    lateinit var platformAd: Ad

    /**
     * Created on the first startDownload call. Its cancel listener is replaced on every call.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage("下载中...")
        }
    }

    fun startDownload(downloadUrl: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The request and the JSON parsing run on the IO dispatcher. Any exception,
            // non-success status or missing body yields null.
            val downloadApkDeferred = async(Dispatchers.IO) {
                try {
                    // Tags this thread's network traffic with the async scope's hash code. The
                    // finally block clears the tag so the pooled thread does not keep it.
                    TrafficStats.setThreadStatsTag(this.hashCode())
                    AdSdkConfig.okHttpClient.newCall(Request.Builder()
                            .url(downloadUrl).build())
                            .execute()
                            .use { response ->
                                if (!response.isSuccessful) return@async null
                                val body = response.body ?: return@async null
                                val reader = body.charStream()
                                // Parses the body as an ApkDownload wrapper and keeps only its
                                // data field, which may itself be null.
                                return@async AdSdkConfig.gson
                                        .fromJson<ApkDownload?>(reader, ApkDownloadTypeToken().type)
                                        ?.data
                            }
                } catch (throwable: Throwable) {
                    LogDispatcher.info(TAG, "onCreate: ", throwable)
                } finally {
                    TrafficStats.clearThreadStatsTag()
                }
                // Reached only after a caught exception, because every path inside the use block
                // returns.
                null
            }
            // Cancelling the dialog cancels the fetch, so await throws the cancellation and this
            // coroutine ends.
            progressDialog.setOnCancelListener {
                downloadApkDeferred.cancel()
                finish()
            }
            progressDialog.show()
            val info = downloadApkDeferred.await()
            // A null result dismisses the dialog and closes the screen without calling the
            // installer.
            if (info == null) {
                progressDialog.dismiss()
                finish()
                return@launch
            }
            downloadInfo = info
            progressDialog.dismiss()

            launchInstaller(info.dstlink)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<Parcelable>(EXTRA_PLATFORM_AD)?.let {
            @Suppress("UNCHECKED_CAST")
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
    }

    override fun getUnknownSourcesMessage(): String {
        return getString(R.string.dalsaNex_noInstallApkPermission_msg)
    }

    override fun onInstallPermissionDenied() {
        finish()
    }

    abstract fun launchInstaller(apkPath: String)

    private class ApkDownloadTypeToken : TypeToken<ApkDownload?>()

}
