/*
 * Wraps another Serializer so its bytes pass through gzip: reads decompress before delegating,
 * writes delegate into a compressing stream.
 */
package com.torleren.module

import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class GzipSerializer<T>(val serializer: Serializer<T>) : Serializer<T> {

    override fun read(inputStream: InputStream): T? = GZIPInputStream(inputStream).use { serializer.read(it) }

    /**
     * Closing the GZIPOutputStream through use writes the gzip trailer and also closes the
     * caller's stream.
     */
    override fun write(outputStream: OutputStream, obj: T) = GZIPOutputStream(outputStream).use { serializer.write(it, obj) }
}
