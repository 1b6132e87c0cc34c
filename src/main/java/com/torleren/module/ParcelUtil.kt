/*
 * Converts Parcelable objects, arrays and lists to raw bytes and back through a pooled Parcel. A
 * lambda variant in each direction covers custom layouts. Each method obtains a Parcel, writes or
 * unmarshalls, then recycles it before returning. The bytes only make sense to the read method
 * that matches the write method used, such as toBytesList with fromBytesList, and to the same
 * creator type.
 */
package com.torleren.module

import android.os.Parcel
import android.os.Parcelable

object ParcelUtil {

    fun <T : Parcelable> toBytes(parcelable: T): ByteArray {
        return Parcel.obtain().let {
            parcelable.writeToParcel(it, 0)
            // The bytes are taken before recycle, because a recycled Parcel goes back to the pool
            // and must not be read again.
            val bytes = it.marshall()
            it.recycle()
            bytes
        }
    }

    fun <T : Parcelable> toBytesArray(parcelable: Array<T>): ByteArray {
        return Parcel.obtain().let {
            // writeTypedArray writes a length followed by each element without class names, so
            // createTypedArray can rebuild it only with the matching creator.
            it.writeTypedArray(parcelable, 0)
            val bytes = it.marshall()
            it.recycle()
            bytes
        }
    }

    fun <T : Parcelable> toBytesList(parcelable: List<T>): ByteArray {
        return Parcel.obtain().let {
            it.writeTypedList(parcelable)
            val bytes = it.marshall()
            it.recycle()
            bytes
        }
    }

    /**
     * The block writes directly into the Parcel. fromBytesWith must read the same fields in the
     * same order.
     */
    fun toBytesWith(block: Parcel.() -> Unit): ByteArray {
        return Parcel.obtain().let {
            it.block()
            val bytes = it.marshall()
            it.recycle()
            bytes
        }
    }

    /**
     * toBytes stores no class name, so the creator passed here must belong to the type that was
     * written.
     */
    fun <T : Parcelable> fromBytes(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        return Parcel.obtain().let { parcel ->
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end of the data. Without this rewind the
            // creator would read from the end.
            parcel.setDataPosition(0)
            creator.createFromParcel(parcel).also {
                parcel.recycle()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> fromBytesArray(bytes: ByteArray, creator: Parcelable.Creator<T>): Array<out T>? {
        return Parcel.obtain().let { parcel ->
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // createTypedArray returns null when the stored length is -1, which is why the result
            // is nullable.
            parcel.createTypedArray(creator).also {
                parcel.recycle()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> fromBytesList(bytes: ByteArray, creator: Parcelable.Creator<T>): List<T>? {
        return Parcel.obtain().let { parcel ->
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            // createTypedArrayList reads the length written by writeTypedList in toBytesList, then
            // one element per creator call.
            parcel.createTypedArrayList(creator).also {
                parcel.recycle()
            }
        }
    }

    fun <T> fromBytesWith(bytes: ByteArray, block: Parcel.() -> T): T {
        return Parcel.obtain().let { parcel ->
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            parcel.block().also {
                parcel.recycle()
            }
        }
    }

}
