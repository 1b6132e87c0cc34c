/*
 * Imports a file by nesting another import fragment that yields a Uri. The child is created by
 * class name through the child FragmentManager's factory, and its callback is onUriImported. That
 * method copies the Uri's content into cacheDir/import on the IO dispatcher and delivers the
 * resulting File, or null on cancel or failure.
 */
package com.torleren.util.mediaStore

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * 通过子 Fragment（导入 Uri 的 [BaseFileImportFragment]，如 [FileImportUriFragment]）选择文件，把内容复制到本应用缓存目录
 * 后回传该文件；取消或复制失败时回传 null
 */
class FileImportFileFragment : BaseFileImportFragment<File>() {

    companion object {
        private const val TAG = "KW_FileImportFile"
        private const val ARG_IMPL_CLASS = "implClass"
        private const val ARG_IMPL_ARGUMENTS = "implArguments"
        /**
         * Subfolder of cacheDir that receives the copies. A file with the same display name is
         * overwritten, because outputStream truncates it.
         */
        private const val IMPORT_DIR = "import"

        /**
         * @param implClass 导入 Uri 的 Fragment，需有无参构造
         * @param implArguments 它的 arguments
         */
        fun newInstance(
            implClass: Class<out BaseFileImportFragment<Uri>>,
            implArguments: Bundle?
        ): FileImportFileFragment = FileImportFileFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_IMPL_CLASS, implClass.name)
                putBundle(ARG_IMPL_ARGUMENTS, implArguments)
            }
        }
    }

    /**
     * The !! throws when the fragment was not made by newInstance; the class must be one that
     * FragmentFactory can instantiate with no arguments.
     */
    override fun startImport() {
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val implFragment = childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader, args.getString(ARG_IMPL_CLASS)!!
        ) as BaseFileImportFragment<Uri>
        implFragment.arguments = args.getBundle(ARG_IMPL_ARGUMENTS)
        implFragment.callback = ::onUriImported
        // The child is added without a container, so it has no view; it gets a fixed tag.
        childFragmentManager.beginTransaction().add(implFragment, "implFragment").commit()
    }

    private fun onUriImported(uri: Uri?) {
        // A null uri from the child is forwarded as a null file without touching storage.
        if (uri == null) {
            deliverResult(null)
            return
        }
        val context = requireContext().applicationContext
        coroutineScope.launch {
            val file = withContext(Dispatchers.IO) {
                try {
                    // The result of mkdirs is ignored; a failure shows up when the output stream
                    // is opened.
                    val dir = File(context.cacheDir, IMPORT_DIR).apply { mkdirs() }
                    val target = File(dir, displayName(context, uri))
                    // openInputStream may return null; turning that into an exception sends it
                    // down the same failure path.
                    val input = context.contentResolver.openInputStream(uri) ?: throw IOException("no stream: $uri")
                    // use closes both streams even when copyTo throws.
                    input.use { source -> target.outputStream().use { source.copyTo(it) } }
                    target
                } catch (e: Exception) {
                    LogDispatcher.warn(TAG, "import failed: $uri", e)
                    null
                }
            }
            deliverResult(file)
        }
    }

    /** 文件名：文档的显示名，没有时取 Uri 的最后一段 */
    private fun displayName(context: Context, uri: Uri): String {
        // Query errors are swallowed, and the name then comes from the uri.
        val name = try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                // Only the first column of the first row is read, which is the only column
                // requested.
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
        // substringAfterLast('/') strips any path part, so the copy stays inside the import
        // folder; for example "a/b/pic.png" becomes "pic.png". A name with no '/' is kept whole.
        return (name ?: uri.lastPathSegment ?: "import_${System.currentTimeMillis()}").substringAfterLast('/')
    }
}
