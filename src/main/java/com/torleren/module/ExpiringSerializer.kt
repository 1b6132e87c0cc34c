/*
 * Wraps another serializer so every written stream starts with an 8-byte big-endian write time.
 * Reading decodes that stamp and hands the rest of the stream to the inner serializer only when
 * the subclass's isValidTimestamp accepts it; otherwise it throws.
 */
package com.torleren.module

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 将timeMillis和数据内容写入文件和从文件恢复.
 * ---------------------- *
 * | 头8字节 | 数据内容 |
 * ---------------------- *
 * 头8个字节是timeMillis.
 */
abstract class ExpiringSerializer<T>(
    val serializer: Serializer<T>
) : Serializer<T> {
    @Throws(IOException::class, ClassNotFoundException::class)
    override fun read(inputStream: InputStream): T? {
        val buffer = ByteArray(8)
        inputStream.read(buffer)
        val localSavedTimeMillis = readTimestamp(buffer)
        if (!isValidTimestamp(localSavedTimeMillis)) {
            throw IllegalArgumentException("本地文件的标记时间是$localSavedTimeMillis，数据已过期")
        }
        return serializer.read(inputStream)
    }

    @Throws(IOException::class)
    override fun write(outputStream: OutputStream, obj: T) {
        val currentTimeMillis = System.currentTimeMillis()
        // 按大端序写入8个字节
        for (shift in 56 downTo 0 step 8) {
            // OutputStream.write keeps only the low 8 bits, so shifts 56, 48 … 0 emit the most
            // significant byte first.
            outputStream.write((currentTimeMillis shr shift).toInt())
        }
        serializer.write(outputStream, obj)
    }

    fun readTimestamp(bytes: ByteArray): Long {
        var result: Long = 0
        for (i in bytes.indices) {
            // Masking with 0xFF stops sign extension, so bytes 00 … 00 01 00 decode to 256.
            result = result shl 8 or (bytes[i].toLong() and 0xFF)
        }
        return result
    }

    abstract fun isValidTimestamp(localSavedTimeMillis: Long): Boolean

}
