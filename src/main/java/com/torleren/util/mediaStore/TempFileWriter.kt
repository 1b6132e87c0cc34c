/*
 * Supplies a ContentWriter that copies an existing temporary file into an output stream.
 * createArguments stores the file path and an auto-delete flag in a Bundle. prepare reads them
 * back and returns false if the Bundle or path is missing, or if the path is a directory or does
 * not exist. writeTo must follow a successful prepare. It copies the file and then deletes it if
 * the flag was set.
 */
package com.torleren.util.mediaStore

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * 使用临时文件进行 mediaStore(inputStream) 复制
 * */
class TempFileWriter : ContentWriter {

    companion object {
        const val ARG_TMP_FILE_PATH = "tmpFilePath"
        const val ARG_AUTO_DELETE = "autoDeleteTmpFile"

        /**
         * Auto-delete is on unless the caller passes false.
         */
        fun createArguments(tmpFile: File, autoDeleteTmpFile: Boolean = true): Bundle = Bundle().apply {
            putString(ARG_TMP_FILE_PATH, tmpFile.absolutePath)
            putBoolean(ARG_AUTO_DELETE, autoDeleteTmpFile)
        }
    }

    private lateinit var tmpFile: File
    private var autoDelete = false

    /** 从 [createArguments] 创建的 arguments 中读取临时文件 */
    override fun prepare(host: Fragment, arg: Bundle?): Boolean {
        super.prepare(host, arg)
        if (arg == null) {
            return false
        }
        val filePath = arg.getString(ARG_TMP_FILE_PATH)
        if (filePath == null) {
            return false
        }
        tmpFile = File(filePath)
        if (tmpFile.isDirectory || !tmpFile.exists()) {
            return false
        }
        // A Bundle without this key reads as false, so the file is kept.
        autoDelete = arg.getBoolean(ARG_AUTO_DELETE)
        return true
    }

    /**
     * This requires prepare to have returned true; otherwise tmpFile may be uninitialized.
     */
    override fun writeTo(stream: OutputStream) {
        FileInputStream(tmpFile).buffered().use { fileStream ->
            fileStream.copyTo(stream)
        }
        // The file is deleted only after copyTo returns. If the copy throws, the temporary file
        // stays. The result of delete is ignored.
        if (autoDelete) {
            tmpFile.delete()
        }
    }
}
