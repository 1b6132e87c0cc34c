/*
 * Downloads an APK from a subclass-supplied URL into the external cache directory and shows
 * progress in a dialog the user cannot cancel. It then checks the finished file and hands it to
 * ApkInstallFragment. The parent activity calls startDownload once permissions are in place, and
 * it attaches DownloadCallback to the task. The callback updates the dialog as data arrives and
 * closes it with a toast on error. On completion it runs validateApk on the main thread and then
 * either adds the install fragment or deletes the file. Subclasses supply the URL, the downloader
 * and the check.
 */
package com.torleren.ui.apk

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import androidx.annotation.RequiresPermission
import com.torleren.app.ProgressDialog
import com.torleren.lib_base.R
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseApkDownloadActivity @TargetApi(Build.VERSION_CODES.M)
@RequiresPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
constructor() : BaseApkDownloadPreparatoryWorkActivity() {

    @SuppressLint("MissingPermission")
    private fun showInstallFragment(apkFilePath: String) {
        // The fragment is added synchronously, so its onCreate starts the installer right away.
        // Allowing state loss lets this run even when the download finishes after the activity has
        // saved its state.
        supportFragmentManager.beginTransaction()
                //添加安装Fragment
                .add(ApkInstallFragment.newInstance(this@BaseApkDownloadActivity, apkFilePath), "apkInstall")
                .commitNowAllowingStateLoss()
    }

    /**下载地址*/
    protected abstract val downloadUrl: String?

    /**创建下载器*/
    protected abstract fun createDownloader(): FileDownloader

    /**校验下载完成的apk，返回false时删除该文件并提示校验失败*/
    protected abstract suspend fun validateApk(apkFilePath: String): Boolean

    class DownloadCallback(private val dialog: ProgressDialog, private val activity: BaseApkDownloadActivity) : FileDownloadSampleListener() {

        override fun completed(task: BaseDownloadTask?) {
            super.completed(task)
            //校验包
            val destFilePath = task!!.path + File.separatorChar + task.filename
            LifecycleScopeRegistry.getLifecycleScope(activity).launch(Dispatchers.Main) {
                // validateApk may suspend. The progress dialog stays up until validation ends in
                // either branch.
                if (activity.validateApk(destFilePath)) activity.showInstallFragment(destFilePath)
                else {
                    File(destFilePath).delete()
                    ToastUtil.showToastRes(activity, R.string.apkDownloader_validateFailed)
                }
                // The dialog is dismissed only after validation finishes, whatever its result.
                dialog.dismiss()
            }
        }

        override fun error(task: BaseDownloadTask?, error: Throwable?) {
            super.error(task, error)
            RxUtil.ignoreError(error)
            dialog.dismiss()
            ToastUtil.showToast(activity, activity.getString(R.string.apkDownloader_downloadFailed, error!!.message))
        }

        override fun progress(task: BaseDownloadTask?, finished: Int, total: Int) {
            super.progress(task, finished, total)
            // The max is reset on each progress callback, so the bar follows whatever total the
            // task reports. For example, at 512 of 2048 bytes the bar is one quarter full.
            dialog.setProgress(finished)
            dialog.setMax(total)
        }
    }

    /**根据外部包下载地址（[downloadUrl]）创建[Downloader]和生成downloadTask进行数据下载，启动下载任务后回调[DownloadCallback]中的校验过程。*/
    override fun startDownload() {
        //1. 判断 下载地址是否为空
        val downloadUrl = downloadUrl ?: return
        //2. 创建进度弹框
        val dialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.apkDownloader_downloading))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        //3. 创建下载任务
        createDownloader().create(downloadUrl).run {
            // true marks the external cache directory as the target folder rather than the file
            // path.
            setPath(externalCacheDir!!.absolutePath, true)
                .setListener(DownloadCallback(dialog, this@BaseApkDownloadActivity))
                .start()
        }
    }
}
