/*
 * Writes bytes produced by a ContentWriter either to a new MediaStore entry or to a plain file.
 * saveToUri inserts the entry with IS_PENDING set to 1 and streams into it. It then clears the
 * flag and returns the new Uri. After an IOException it deletes the entry and returns null.
 * saveToFile writes to the file and broadcasts a media scanner request, returning true. It returns
 * false after an IOException. Exceptions other than IOException thrown by the writer are not
 * caught by either method.
 */
package com.torleren.util.mediaStore

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.torleren.util.LogDispatcher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileResolver {
    companion object {
        const val TAG = "KW_FileResolver"

        /**
         * 储存文件到 mediaStore
         * @param contentValues 应为可用的 ContentValue 以导入 mediaStore.
         * @return 写入 mediaStore 成功时为新条目的 Uri. 否则 null.
         * */
        fun saveToUri(
            context: Context,
            uri: Uri,
            contentValues: ContentValues,
            writer: ContentWriter
        ): Uri? {
            // This changes the caller's ContentValues. The pending flag keeps the entry marked as
            // incomplete while it is written.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            val resolver = context.contentResolver
            val insertUri = resolver.insert(uri, contentValues)
            LogDispatcher.debug(TAG, "insertUri: $insertUri")
            if (insertUri == null) {
                return null
            }
            try {
                val outputStream = resolver.openOutputStream(insertUri) ?: return null
                outputStream.buffered().use { stream ->
                    writer.writeTo(stream)
                }
                // The values are cleared so the update changes only IS_PENDING and does not send
                // the insert columns again. Afterwards the caller's object holds only IS_PENDING =
                // 0.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(insertUri, contentValues, null, null)
                return insertUri
            } catch (e: IOException) {
                LogDispatcher.debug(TAG, "save: $insertUri", e)
            }
            // This is reached only after an IOException. The half-written entry is removed, and
            // any failure while deleting is swallowed so null is still returned.
            try {
                resolver.delete(insertUri, null, null)
            } catch (e: Exception) {
                //清理失败时忽略
            }
            return null
        }

        /**
         * 储存文件到指定路径，并通知媒体扫描
         * */
        fun saveToFile(context: Context, file: File, writer: ContentWriter): Boolean {
            try {
                FileOutputStream(file).buffered().use {
                    writer.writeTo(it)
                }
                // The scan request is sent only after the write has finished without an
                // IOException, so the media scanner sees the complete file.
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(file)
                }.also { intent ->
                    context.sendBroadcast(intent)
                }
                return true
            } catch (e: IOException) {
                LogDispatcher.debug(TAG, "save: $file", e)
            }
            return false
        }
    }
}
