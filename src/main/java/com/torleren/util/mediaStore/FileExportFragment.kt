/*
 * Headless fragment that runs one export. On its first creation it builds a ContentWriter from the
 * class name in its arguments and lets the writer prepare. It then writes on the IO dispatcher,
 * into MediaStore on API 29 and above or into a file in the public Pictures directory below that.
 * Finally it shows a toast, calls the result callback and removes itself. Every input comes from
 * requireArguments, so instances must come from newInstance. A fragment recreated from saved state
 * removes itself without exporting or calling back.
 */
package com.torleren.util.mediaStore

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.torleren.lib_base.R
import com.torleren.util.FileUtils
import com.torleren.util.LogDispatcher
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.removeSelf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 无界面的导出 Fragment：创建 [ContentWriter]，把内容作为 PNG 图片存入系统相册（Pictures/YikeTalks），
 * 提示结果后移除自己
 */
class FileExportFragment : Fragment() {

    /**
     * This is held only in memory. Set it before the fragment is added, because finish can already
     * run inside onCreate when the writer fails.
     */
    private var onExportResult: ((Boolean, Uri?) -> Unit)? = null

    /**
     * Guards against a second onCreate on this same instance.
     */
    private var started = false

    /** 导出结束时回调：是否成功，以及保存位置（失败时为 null） */
    fun setOnExportResult(callback: (Boolean, Uri?) -> Unit) {
        onExportResult = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 重建后不再重复导出
        if (savedInstanceState != null || started) {
            removeSelf()
            return
        }
        started = true
        // Throws when the fragment was not built with arguments.
        val args = requireArguments()
        val writer = createWriter(args.getString(ARG_WRITER_CLASS))
        // A missing or uncreatable writer class and a writer whose prepare returns false both end
        // as a failure with a null uri.
        if (writer == null || !writer.prepare(this, args.getBundle(ARG_WRITER_ARGUMENTS))) {
            finish(null)
            return
        }
        // The IO block uses the application context, which does not depend on the fragment staying
        // attached.
        val context = requireContext().applicationContext
        val title = args.getString(ARG_TITLE).orEmpty()
        val description = args.getString(ARG_DESCRIPTION).orEmpty()
        // The fallback name is used only when the argument is absent; newInstance always stores
        // one.
        val displayName = args.getString(ARG_DISPLAY_NAME) ?: "export_${System.currentTimeMillis()}.png"
        coroutineScope.launch {
            val uri = withContext(Dispatchers.IO) {
                try {
                    // RELATIVE_PATH exists from API 29 on. From there the image is inserted
                    // through MediaStore; below that it is written to a file path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val values = ContentValues().apply {
                            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                            put(MediaStore.Images.Media.TITLE, title)
                            put(MediaStore.Images.Media.DESCRIPTION, description)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                            // Subfolder of the shared Pictures directory.
                            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/YikeTalks")
                        }
                        val target = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        FileResolver.saveToUri(context, target, values, writer)
                    } else {
                        val dir = FileUtils.getPublicDirectory(Environment.DIRECTORY_PICTURES)
                        // A null public directory gives a null file and therefore a failure.
                        val file = dir?.let { File(it, displayName) }
                        if (file != null && FileResolver.saveToFile(context, file, writer)) Uri.fromFile(file) else null
                    }
                } catch (e: Exception) {
                    LogDispatcher.warn(TAG, "export failed: $displayName", e)
                    null
                }
            }
            finish(uri)
        }
    }

    private fun finish(uri: Uri?) {
        // Success means only that a uri exists, so the callback receives either (true, uri) or
        // (false, null).
        val success = uri != null
        ToastUtil.show(context, if (success) R.string.fileExport_success else R.string.fileExport_failed)
        onExportResult?.invoke(success, uri)
        removeSelf()
    }

    /**
     * The class needs an accessible no-argument constructor. A class that is not a ContentWriter
     * fails the cast, and that failure is caught below.
     */
    private fun createWriter(className: String?): ContentWriter? = try {
        // A null class name yields null without any reflection.
        className?.let { Class.forName(it).getDeclaredConstructor().newInstance() as ContentWriter }
    } catch (e: Exception) {
        LogDispatcher.warn(TAG, "createWriter: $className", e)
        null
    }

    companion object {
        private const val TAG = "KW_FileExport"
        /**
         * Argument keys shared by newInstance and onCreate.
         */
        private const val ARG_WRITER_CLASS = "writerClass"
        private const val ARG_WRITER_ARGUMENTS = "writerArguments"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_DISPLAY_NAME = "displayName"

        /**
         * @param writerClass 内容来源，需有无参构造
         * @param writerArguments 传给 [ContentWriter.prepare] 的参数
         */
        @JvmStatic
        fun newInstance(
            writerClass: Class<out ContentWriter>,
            writerArguments: Bundle?,
            title: String,
            description: String,
            displayName: String,
        ): FileExportFragment = FileExportFragment().apply {
            // Only the writer's class name is stored, so onCreate creates a fresh writer through
            // reflection.
            arguments = Bundle().apply {
                putString(ARG_WRITER_CLASS, writerClass.name)
                putBundle(ARG_WRITER_ARGUMENTS, writerArguments)
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putString(ARG_DISPLAY_NAME, displayName)
            }
        }
    }
}
