/*
 * Caches a single object in one file under the app's files or cache directory, with the format
 * left to a Serializer. Subclasses call loadFromFile and saveToFile, and both find the path
 * through getFile, so overriding getFile moves reads and writes together. A read or write that
 * throws is logged and the file is deleted. A broken or half-written file is therefore dropped,
 * and the next load returns null.
 */
package com.torleren.module

import android.content.Context
import com.torleren.util.LogDispatcher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 本地缓存模块
 * @param serializer 决定以何种方式序列化。
 * @param cacheDir 是否为缓存文件夹，使用[filesDir]或者[cacheDir]。
 */
abstract class LocalJsonCache<T>(
    private val serializer: Serializer<T>,
    /**
     * 本地化存在的文件名
     */
    val fileName: String,
    /**
     * 是否为cache文件夹，如果false，则视为[Context.filesDir]。
     */
    protected val cacheDir: Boolean = false
) {

    fun clearCache(context: Context) {
        getFile(context).delete()
    }

    /**
     * The fileName parameter lets a caller resolve another name in the same directory, while
     * clearCache, loadFromFile and saveToFile all use the default.
     */
    open fun getFile(context: Context, fileName: String = this.fileName): File {
        val dir = if (cacheDir) context.cacheDir else context.filesDir
        return File(dir, fileName)
    }

    protected fun loadFromFile(context: Context): T? {
        val file = getFile(context)
        // A missing file returns null without calling the serializer.
        if (!file.exists()) {
            return null
        }
        try {
            return FileInputStream(file).use {
                serializer.read(it)
            }
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "loadFromLocalFile: $file, $serializer", e)
            // This also covers a version mismatch from VersionedSerializer, whose require throws,
            // so a file from another version is deleted and treated as absent.
            file.delete()
        }
        return null
    }

    protected fun saveToFile(context: Context, data: T) {
        val file = getFile(context)
        // Any old file is removed first, so every write starts from a newly created empty file.
        if (file.exists()) {
            file.delete()
        }
        try {
            file.createNewFile()
            FileOutputStream(file).use {
                serializer.write(it, data)
            }
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "loadFromLocalFile: $file, $serializer", e)
            // A write that fails halfway leaves no partial file behind for the next load to read.
            file.delete()
        }
    }

    companion object {
        protected const val TAG = "KW_LocalJsonModule"
    }
}
