/*
 * Saves a list of Parcelable items as one typed-list byte block through ParcelUtil. read takes the
 * whole remaining stream and rebuilds the list with the given creator.
 */
package com.torleren.module

import android.os.Parcelable
import java.io.InputStream
import java.io.OutputStream

class ParcelableListSerializer<T : Parcelable>(private val creator: Parcelable.Creator<T>) : Serializer<List<T>> {
    override fun read(inputStream: InputStream) = ParcelUtil.fromBytesList(inputStream.readBytes(), creator)
    override fun write(stream: OutputStream, list: List<T>) {
        stream.write(ParcelUtil.toBytesList(list))
        stream.flush()
    }
}
