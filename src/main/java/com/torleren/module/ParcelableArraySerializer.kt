package com.torleren.module

import android.os.Parcelable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores an array of Parcelables as one parcel byte block; reading consumes the whole rest of the
 * stream and rebuilds the elements through creator.
 */
class ParcelableArraySerializer<T : Parcelable>(
    val creator: Parcelable.Creator<T>
) : Serializer<Array<T>> {
    @Throws(IOException::class)
    override fun read(inputStream: InputStream): Array<T>? {
        @Suppress("UNCHECKED_CAST")
        return ParcelUtil.fromBytesArray(inputStream.readBytes(), creator) as Array<T>?
    }

    @Throws(IOException::class)
    override fun write(outputStream: OutputStream, obj: Array<T>) {
        outputStream.write(ParcelUtil.toBytesArray(obj))
        outputStream.flush()
    }
}
