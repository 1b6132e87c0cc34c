/*
 * Fixes the downloader for the APK download flow. Subclasses still supply the download URL, the
 * validity check, the denial handling and the unknown-sources message.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import androidx.annotation.RequiresPermission
import com.torleren.base.app.AppServiceLocator
import com.liulishuo.filedownloader.FileDownloader

/**
 * ES apk下载
 */
abstract class BaseEsApkDownloadActivity @TargetApi(Build.VERSION_CODES.M)
@RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
constructor() : BaseApkDownloadActivity() {

    /**
     * Downloads in subclasses go through the shared FileDownloader instance.
     */
    override fun createDownloader(): FileDownloader = FileDownloader.getImpl()
}
