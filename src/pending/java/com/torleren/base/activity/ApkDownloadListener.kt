/*
 * Handles the callbacks of one APK download task, updating the owning activity's progress dialog
 * as bytes arrive. On error it reports the throwable and dismisses the dialog. On completion it
 * builds the file path and runs the activity's suspend verification on the main thread. It then
 * installs the file or deletes it, and dismisses the dialog only after that.
 */
package com.torleren.base.activity

import android.app.ProgressDialog
import com.app.error.ErrorHandler
import com.app.util.ToastHelper
import com.app.util.ui.lifecycleScope
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.torleren.lib_libraryhelper.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
internal class ApkDownloadListener(
    private val activity: BaseApkDownloadActivity,
    private val dialog: ProgressDialog
) : FileDownloadSampleListener() {

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        super.error(task, e)
        ErrorHandler.handle(e)
        dialog.dismiss()
        // The dialog is closed before the toast, and the toast text includes the throwable's
        // message.
        ToastHelper.show(
            activity,
            activity.getString(R.string.apkDownloader_downloadFailed, e!!.message)
        )
    }

    override fun completed(task: BaseDownloadTask?) {
        super.completed(task)
        // The path joins the task's a() and L() with the platform separator.
        val path = "${task!!.a()}${File.separatorChar}${task.L()}"
        // The dialog stays up while verificationApkFile suspends, so the user cannot act until the
        // file has been installed or deleted.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if (activity.verificationApkFile(path)) {
                activity.installApk(path)
            } else {
                File(path).delete()
                ToastHelper.show(activity, R.string.apkDownloader_validateFailed)
            }
            dialog.dismiss()
        }
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        super.progress(task, soFarBytes, totalBytes)
        // Raw byte counts are used as both progress and max, so the bar shows the share
        // downloaded.
        dialog.progress = soFarBytes
        dialog.max = totalBytes
    }

}
