/*
 * Zips a list of crash files into one archive in the cache directory and uploads it through the
 * OSS upload flow of its base class. The base class gets its token from fetchUploadToken, and the
 * server path comes from buildLogPath, which combines the current time with the user id or a
 * device description. Any local failure reports onUploadError on the contract instead of
 * uploading.
 */
package com.torleren.ui.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.AppUploadToken
import com.torleren.bean.result.NetResult
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.DateFormatter
import com.torleren.util.presenter.OssUploadContract
import com.torleren.util.presenter.OssUploadPresenter
import io.reactivex.Single
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashSet
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class CrashFileUploadPresenter(lifecycleOwner: LifecycleOwner, contract: OssUploadContract) :
        OssUploadPresenter<OssUploadContract>(lifecycleOwner, contract) {

    private val tag = "KW_CrashFileUploadPresenter"

    override fun fetchUploadToken(): Single<NetResult<AppUploadToken>> =
            AppServiceLocator.legacyOrderApi.getUploadToken()

    @SuppressLint("CheckResult")
    fun uploadCrashFile(context: Context, filePath: Array<String>) {
        val file = File(context.cacheDir, "crashLog.zip")

        when {
            // The when branches run in order: a stale archive that cannot be deleted stops
            // everything before zipping.
            file.exists() && !file.delete() -> {
                //文件存在时期望删除 如果没删除掉 则失败
                LogDispatcher.error(tag, "uploadCrashFile: 文件删除失败 ${file.absolutePath}")
                contract.onUploadError()
            }
            !zipFiles(filePath, file) -> {
                //文件压缩失败
                LogDispatcher.error(tag, "uploadCrashFile: 文件压缩失败 ${file.absolutePath}")
                contract.onUploadError()
            }
            else -> {
                uploadFile(context, file.absolutePath, buildLogPath(), 1)
            }
        }
    }

    fun buildLogPath(): String {
        val formatDate = DateFormatter.format(System.currentTimeMillis(), "yyyyMM/yyyyMMdd_HH_mm_ss")
        val user = AppServiceLocator.userHolder.getCurrentUser()

        // Without a signed-in user the path uses manufacturer, model and release joined by
        // underscores, with each listed special character replaced: "A_B(1)_9" becomes "A_B_1__9".
        val userInfo = if (user != null) {
            user.uid.toString()
        } else {
            ("${Build.MANUFACTURER}_" +
                    "${Build.MODEL}_" +
                    "${Build.VERSION.RELEASE}").replace("[\\\\:?,@#$&()|;\"<>]".toRegex(), "_")
        }

        // The date pattern contains a slash, so archives land in a month folder with the timestamp
        // at the start of the file name.
        return "debugLog/${formatDate}_${userInfo}.zip"
    }

    /**
     * 压缩多个文件成zip包
     *
     * @param srcPaths      需要压缩的文件路径数组
     * @param desFile       压缩的zip文件
     *
     */
    private fun zipFiles(srcPaths: Array<String>, desFile: File): Boolean {
        // The set drops duplicate paths and empty strings are skipped; missing files are skipped
        // later.
        val srcFiles = HashSet<File>().also { list ->
            srcPaths.forEach { if (!TextUtils.isEmpty(it)) list.add(File(it)) }
        }

        try {
            val zos = ZipOutputStream(BufferedOutputStream(FileOutputStream(desFile)))
            zos.use {
            for (srcFile in srcFiles) {
                if (!srcFile.exists()) continue
                // Entries use the bare file name, so two sources with the same name raise a
                // ZipException, an IOException, and the method returns false.
                zos.putNextEntry(ZipEntry(srcFile.name))
                val input = BufferedInputStream(FileInputStream(srcFile))
                input.use { it.copyTo(zos, 8 * 1024) }
                zos.flush()
                zos.closeEntry()
            }
            zos.flush()
            }

            return true
        } catch (e: IOException) {
            LogDispatcher.debug(tag, "zipCompress: ", e)
            return false
        }
    }

}
