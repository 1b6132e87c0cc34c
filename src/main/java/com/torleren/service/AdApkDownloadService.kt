/*
 * Queues APK downloads with the system DownloadManager. When each one finishes, it starts the
 * Intent the caller passed, adding the file's Uri under EXTRA_APK_PATH. onStartCommand maps each
 * download id to its Intent in pendingIntents. The receiver registered in onCreate removes that
 * entry on completion and stops the service once the map is empty. With no stored Intent, it tries
 * to open the file with a view Intent using the MIME type recorded by the download manager.
 */
package com.torleren.service

import android.Manifest.permission
import android.annotation.TargetApi
import android.app.DownloadManager
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import androidx.annotation.RequiresPermission
import com.torleren.bean.internal.AdApkServiceDownloadTask

/**
 * 通过系统下载管理器下载apk，下载完成后打开传入的意图。
 */
class AdApkDownloadService : Service() {

    companion object {

        const val EXTRA_APK_PATH = "apkPath"

        const val EXTRA_APK_TASK = "apkTask"

        const val EXTRA_DOWNLOAD_COMPLETE_INTENT = "downloadCompleteIntent"

        /**
         * Packs only the task and the completion Intent. EXTRA_APK_PATH is filled in later by the
         * receiver, once the download id has a file.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @RequiresPermission(permission.REQUEST_INSTALL_PACKAGES)
        fun createIntent(context: Context, apkTask: AdApkServiceDownloadTask, intent: Intent): Intent {
            return Intent(context, AdApkDownloadService::class.java).apply {
                putExtra(EXTRA_APK_TASK, apkTask)
                putExtra(EXTRA_DOWNLOAD_COMPLETE_INTENT, intent)
            }
        }
    }

    private lateinit var downloadManager: DownloadManager

    /**
     * Keys are DownloadManager ids. A null value means no completion Intent was supplied, but it
     * still counts until that download completes.
     */
    private val pendingIntents = mutableMapOf<Long, Intent?>()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // One receiver handles both actions. It lives from onCreate until onDestroy unregisters
        // it.
        registerReceiver(downloadReceiver, IntentFilter().apply {
            addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
            addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A start request without a task queues nothing, and a missing completion Intent is stored
        // as null.
        intent?.getParcelableExtra<AdApkServiceDownloadTask>(EXTRA_APK_TASK)?.let { apkTask ->
            //暂存下载完成所需要打开意图。
            val downloadCompleteIntent = intent.getParcelableExtra<Intent?>(EXTRA_DOWNLOAD_COMPLETE_INTENT)

            val request = DownloadManager.Request(Uri.parse(apkTask.apkUrl)).apply {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkTask.fileName)
                setTitle(apkTask.title)
                setDescription(apkTask.description)
                /**
                 * 通知栏可见性。
                 */
                setNotificationVisibility(
                    /**
                     * 仅在下载中可见。
                     * 可以自定义广播[DownloadManager.ACTION_NOTIFICATION_CLICKED]监听处理。
                     */
                    DownloadManager.Request.VISIBILITY_VISIBLE
                )
                // Setting the MIME type lets getMimeTypeForDownloadedFile return it for the
                // fallback view Intent.
                setMimeType("application/vnd.android.package-archive")
            }
            //下载id。
            val downloadId: Long = downloadManager.enqueue(request)
            // The key is the id returned by enqueue, which is the same id the completion broadcast
            // carries in EXTRA_DOWNLOAD_ID.
            pendingIntents[downloadId] = downloadCompleteIntent
        }

        // The system does not recreate the service after the process is killed, and pendingIntents
        // lives only in memory.
        return START_NOT_STICKY
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Opens the system downloads list. A device without a handler for it is ignored.
                DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                    try {
                        startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    // An unknown id, such as the -1 default, finds no stored Intent and takes the
                    // else branch.
                    val downloadId: Long = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    val downloadCompleteIntent = pendingIntents[downloadId]
                    pendingIntents.remove(downloadId)
                    if (downloadCompleteIntent != null) {
                        //apk文件的path地址，用于文件的安装路径。
                        downloadCompleteIntent.setExtrasClassLoader(AdApkDownloadService::class.java.classLoader)
                        downloadCompleteIntent.putExtra(EXTRA_APK_PATH, downloadManager.getUriForDownloadedFile(downloadId))
                        // NEW_TASK is needed because the activity is started from a Service
                        // context rather than an Activity.
                        downloadCompleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(downloadCompleteIntent)
                    } else {
                        try { startActivity(Intent(Intent.ACTION_VIEW).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            val uriForDownloadedFile = downloadManager.getUriForDownloadedFile(downloadId)
                            val mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId)
                            setDataAndType(uriForDownloadedFile, mimeType)
                        }) } catch (ignored: ActivityNotFoundException) { }
                    }
                    //所有下载任务都下载完成时。
                    if (pendingIntents.isEmpty()) stopSelf()
                }
            }
        }
    }
}
