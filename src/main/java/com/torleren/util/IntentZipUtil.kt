/*
 * Packs all Intent extras into one gzip-compressed byte array under the "zipped" key, and unpacks
 * it back into a Bundle. The Bundle is converted to and from bytes by ParcelUtil, so both sides
 * must use the same key and format.
 */
package com.torleren.util

import android.content.Intent
import android.os.Bundle
import com.torleren.module.ParcelUtil
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * 解压[getParcelableExtra]的数据
 */
internal fun Intent.unzipExtras(): Bundle {
    // An Intent with no "zipped" extra gives Bundle.EMPTY instead of failing.
    val byteArray = getByteArrayExtra("zipped") ?: return Bundle.EMPTY
    val bytes = byteArray.inputStream().use {
        GZIPInputStream(it).use { gzipInputStream ->
            return@use gzipInputStream.readBytes()
        }
    }
    return ParcelUtil.fromBytes(bytes, Bundle.CREATOR).apply {
        // Setting the class loader lets the bundle unmarshal Parcelable values when they are read.
        classLoader = ParcelUtil::class.java.classLoader
    }
}

/**
 * 将[getParcelableExtra]接收的数据压缩，压缩会产生cpu消耗。
 */
fun Intent.zipExtras(): Intent {
    // An Intent with no extras is returned unchanged.
    val bundle = extras ?: return this
    val byteArray = ByteArrayOutputStream().use { byteArrayOutputStream ->
        GZIPOutputStream(byteArrayOutputStream).use { gzipOutputStream ->
            gzipOutputStream.write(ParcelUtil.toBytes(bundle))
        }
        // toByteArray runs after the gzip stream has been closed, so the compressed data and
        // trailer are complete.
        return@use byteArrayOutputStream.toByteArray()
    }
    bundle.keySet().forEach {
        // All original keys are removed, so afterward the Intent carries only the "zipped" entry.
        removeExtra(it)
    }
    putExtra("zipped", byteArray)
    return this
}
