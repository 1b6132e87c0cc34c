package com.torleren.module

import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes one value of [T] from/to a stream; [LocalJsonCache] stores its file through it.
 */
interface Serializer<T> {

    fun read(inputStream: InputStream): T?

    fun write(outputStream: OutputStream, obj: T)
}

/** Wraps [serializer] so that its bytes are gzip-compressed on disk. */
fun <T> gzip(serializer: Serializer<T>): GzipSerializer<T> = GzipSerializer(serializer)
