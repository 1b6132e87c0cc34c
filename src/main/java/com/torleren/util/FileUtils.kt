/*
 * Static helpers for copying files, content URIs and directory trees, for deleting and sizing
 * trees, for locating a public storage folder and for pulling an extension out of a URL.
 * copyDirectory builds on copyFile and deleteRecursively, moving a tree by copying each entry and
 * then deleting its source. In the copy helpers an IOException is printed and reported as false
 * instead of being thrown.
 */
package com.torleren.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 文件工具类
 */
class FileUtils {

    companion object {

        @JvmStatic
        fun copyFile(source: File, dest: File): Boolean {
            // A failure to create dest is ignored here; opening the output stream below then
            // raises the IOException that yields false.
            if (!dest.exists()) try {
                dest.createNewFile()
            } catch (ignored: IOException) {
            }
            try {
                FileInputStream(source).use { fis ->
                    FileOutputStream(dest).use { fos ->
                        fos.channel.transferFrom(fis.channel, 0, fis.channel.size())
                        fos.flush()
                    }
                }
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }

        @JvmStatic
        fun copyUri(context: Context, source: Uri, dest: File): Boolean {
            if (!dest.exists()) try {
                dest.createNewFile()
            } catch (ignored: IOException) {
            }
            try {
                // A null stream from the resolver ends the copy with false, leaving the empty dest
                // file created above.
                val fis: InputStream = context.contentResolver.openInputStream(source)
                        ?: return false
                fis.use { fis ->
                    FileOutputStream(dest).use { fos ->
                        fos.sink().buffer().apply { writeAll(fis.source()) }.flush()
                        fos.flush()
                    }
                }
                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }

        @JvmStatic
        fun deleteRecursively(path: File?): Boolean {
            // A null or missing path counts as already deleted.
            if (path?.exists() != true) return true
            if (path.isFile) return path.delete()
            path.listFiles()?.forEach {
                deleteRecursively(it)
            }
            // Child results are not checked; if any child remains, deleting the directory fails
            // and false is returned.
            return path.delete()
        }

        @JvmStatic
        @JvmOverloads
        fun getAppDirectory(type:String): File?{
            return getPublicDirectory(type)
        }

        /**
         * 获取系统公共目录信息
         */
        @JvmStatic
        @JvmOverloads
        fun getPublicDirectory(type: String, dirName:String = "YikeTalks"): File? {
            val file = Environment.getExternalStoragePublicDirectory(type)?.let {
                File(it,  dirName)
            } ?: return null
            if (!file.exists())
                file.mkdirs()
            return file
        }

        /** 同 [extractFileExtension]，[url] 为 null 时返回 null */
        @JvmStatic
        fun getFileExtension(url: String?): String? = url?.let { extractFileExtension(it) }

        @JvmStatic
        fun extractFileExtension(url: String): String {
            var extension = MimeTypeMap.getFileExtensionFromUrl(url)
            // MimeTypeMap returns an empty string when it finds nothing, which sends the URL
            // through the manual parse below.
            if (extension.isNotEmpty())
                return extension
            extension = url
            if (extension.isNotEmpty()) {
                //移除hash值
                var index = extension.lastIndexOf('#')
                // Because index must be above 0, a leading '#' or '?' is kept; fragment goes
                // before query, so "a/b/song.mp3?x=1#t" becomes "a/b/song.mp3", then "song.mp3",
                // then "mp3".
                if (index > 0) extension = extension.substring(0, index)
                //移除查询字符串
                index = extension.lastIndexOf('?')
                if (index > 0) extension = extension.substring(0, index)
                //猜测文件扩展名
                index = extension.lastIndexOf('/')
                if (index >= 0) extension = extension.substring(index + 1)
                if (extension.isNotEmpty()) {
                    index = extension.lastIndexOf('.')
                    if (index >= 0) return extension.substring(index + 1)
                }
            }
            return ""
        }

        @JvmStatic
        fun computeFileSize(file: File?): Long {
            // Sums file lengths recursively; missing paths add 0, and directories add nothing of
            // their own.
            if (file?.exists() != true) return 0
            if (!file.isDirectory) return file.length()
            var size: Long = 0
            file.listFiles()?.forEach {
                size += computeFileSize(it)
            }
            return size
        }

        @JvmStatic
        fun joinPath(vararg path: String): String {
            // No normalising: "a/" and "b" join to "a//b" where the separator is '/'.
            return path.joinToString(File.separator)
        }

        /**
         * 把 [source] 目录下所以内容 复制到目标目录 [dest]（包含[source]自己）.
         * 操作完成后删除 [source] 文件夹下面所有内容
         */
        @JvmStatic
        fun copyDirectory(source: File, dest: File): Boolean {
            //复制及删除都是递归操作 这里兼容处理一下传入目录是文件的情况
            if (source.isFile) {
                val ok = copyFile(source, dest)
                return ok && deleteRecursively(source)
            }
            // mkdir() creates one level only, so dest's parent must already exist.
            if (!dest.exists()) dest.mkdir()
            // An unreadable source or one that is not a directory yields false with nothing
            // copied; an empty directory gives an empty list and is simply removed.
            val dirs = source.listFiles() ?: return false
            var ok = true
            dirs.forEach {
                if (!copyDirectory(it, File(dest, it.name)))
                    ok = false
            }
            // On failure the source tree stays, though children copied before the failure have
            // already removed their own sources.
            if (!ok) return false
            // Whether the source was removed does not change the result.
            deleteRecursively(source)
            return true
        }
    }
}
