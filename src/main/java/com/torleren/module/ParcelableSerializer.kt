/*
 * Saves a single Parcelable as raw Parcel bytes through ParcelUtil. read consumes the whole
 * remaining stream and rebuilds the object with the supplied creator.
 */
package com.torleren.module

import android.os.Parcelable
import java.io.InputStream
import java.io.OutputStream

class ParcelableSerializer<T : Parcelable>(private val creator: Parcelable.Creator<T>) : Serializer<T> {

    override fun read(inputStream: InputStream): T? = ParcelUtil.fromBytes(inputStream.readBytes(), creator)

    override fun write(outputStream: OutputStream, obj: T) {
        outputStream.write(ParcelUtil.toBytes(obj))
        outputStream.flush()
    }
}
