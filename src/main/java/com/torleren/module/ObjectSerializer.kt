/*
 * Stores a Serializable value with Java object serialization, and closes the object stream after
 * each read or write, which also closes the stream it wraps.
 */
package com.torleren.module

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.io.Serializable

class ObjectSerializer<T : Serializable> : Serializer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun read(inputStream: InputStream): T? =
        ObjectInputStream(inputStream).use { it.readObject() as T? }

    override fun write(outputStream: OutputStream, obj: T) =
        ObjectOutputStream(outputStream).use {
            it.writeObject(obj)
            it.flush()
        }
}
