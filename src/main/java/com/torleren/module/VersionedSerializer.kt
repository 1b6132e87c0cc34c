/*
 * Wraps another Serializer with an 8-byte version header. write puts the header first and then the
 * wrapped serializer's output. read takes 8 bytes, requires them to equal this instance's header
 * and only then passes the rest of the stream to the wrapped serializer. A mismatch throws
 * IllegalArgumentException.
 */
package com.torleren.module

import java.io.InputStream
import java.io.OutputStream

/**
 * 额外校验版本号的[Serializer]
 */
class VersionedSerializer<T>(
    val serializer: Serializer<T>,
    versionCodeLong: Long,
) : Serializer<T> {
    // 版本号按大端序写成的8个字节
    private val versionBytes: ByteArray = byteArrayOf(
        (versionCodeLong shr 56).toInt().toByte(),
        (versionCodeLong shr 48).toInt().toByte(),
        (versionCodeLong shr 40).toInt().toByte(),
        (versionCodeLong shr 32).toInt().toByte(),
        (versionCodeLong shr 24).toInt().toByte(),
        (versionCodeLong shr 16).toInt().toByte(),
        (versionCodeLong shr 8).toInt().toByte(),
        versionCodeLong.toInt().toByte(),
    )

    override fun read(inputStream: InputStream): T? {
        val versionBytes = ByteArray(8)
        inputStream.read(versionBytes)
        // For example, version 2 gives seven zero bytes and then 2, so a file written with version
        // 1 fails here, with a message naming 2 as current and 1 as the file's version.
        require(this.versionBytes.contentEquals(versionBytes)) {
            "当前版本是${this.versionBytes.versionFromBytes()}, 本地文件的版本是${versionBytes.versionFromBytes()}，" +
                    "版本不匹配！数据结构可能已经被修改"
        }
        return serializer.read(inputStream)
    }

    override fun write(outputStream: OutputStream, obj: T) {
        outputStream.write(versionBytes)
        serializer.write(outputStream, obj)
    }

    private fun ByteArray.versionFromBytes() : Long {
        // Each byte is masked with 0xFF so that negative bytes add their unsigned value: the bytes
        // 0, 0, 0, 0, 0, 0, 1, 0x2C give 1 × 256 + 44 = 300.
        return fold(0L) { acc, byte -> (acc shl 8) or (byte.toLong() and 0xFF) }
    }
}
