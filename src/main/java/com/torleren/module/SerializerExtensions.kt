package com.torleren.module

import android.os.Parcelable

/**
 * 用于解析当前类型Array类型的文件。
 */
fun <T : Parcelable> Parcelable.Creator<T>.toVersionedArray(versionCodeInt: Long) =
    ParcelableArraySerializer(this).toVersioned(versionCodeInt)

/**
 * 用于解析当前类型List类型的文件。
 */
fun <T : Parcelable> Parcelable.Creator<T>.toVersionedList(versionCodeInt: Long) =
    ParcelableListSerializer(this).toVersioned(versionCodeInt)

/**
 * 对当前[Parcelable]对象进行版本处理。
 */
fun <T : Parcelable> Parcelable.Creator<T>.toVersionedParcelable(versionCodeInt: Long) =
    ParcelableSerializer(this).toVersioned(versionCodeInt)

/**
 * Wrapping is idempotent. An already versioned serializer is returned as is, so its own version
 * code is kept and the 8-byte header is never written twice.
 */
fun <T> Serializer<T>.toVersioned(versionCodeInt: Long): VersionedSerializer<T> {
    if (this is VersionedSerializer) {
        return this
    }
    return VersionedSerializer(this, versionCodeInt)
}
