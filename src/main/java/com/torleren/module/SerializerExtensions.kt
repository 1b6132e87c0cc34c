/*
 * Wraps a Parcelable.Creator in an array, list or single-object serializer, then adds a version
 * header through toVersioned. The version code is written ahead of the data, and it must match
 * when the data is read back.
 */
package com.torleren.module

import android.os.Parcelable

/**
 * 用于解析当前类型Array类型的文件。
 */
fun <T : Parcelable> Parcelable.Creator<T>.toVersionedArray(versionCode: Long) =
    ParcelableArraySerializer(this).toVersioned(versionCode)

/**
 * 用于解析当前类型List类型的文件。
 */
fun <T : Parcelable> Parcelable.Creator<T>.toVersionedList(versionCode: Long) =
    ParcelableListSerializer(this).toVersioned(versionCode)

/**
 * 对当前[Parcelable]对象进行版本处理。
 */
fun <T : Parcelable> Parcelable.Creator<T>.toVersionedParcelable(versionCode: Long) =
    ParcelableSerializer(this).toVersioned(versionCode)

fun <T> Serializer<T>.toVersioned(versionCode: Long): VersionedSerializer<T> {
    // A serializer that is already versioned is returned as it is, so the new versionCode is
    // ignored and no second header is added.
    if (this is VersionedSerializer) {
        return this
    }
    return VersionedSerializer(this, versionCode)
}
