/*
 * Follows ContextWrapper chains to find the Activity behind a Context or whether it is destroyed,
 * and reads package info and manifest meta-data for the app's own package.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

fun Context.isActivityDestroyed(): Boolean {
    // Application is tested before ContextWrapper because it is itself a wrapper; contexts of any
    // other kind count as not destroyed.
    return when (this) {
        is Activity -> isDestroyed
        is Application -> false
        is ContextWrapper -> baseContext.isActivityDestroyed()
        else -> false
    }
}

fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

/**
 * getPackageInfo may throw; the result is null when the manifest has no meta-data or no such key.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun Context.getMetaDataString(name: String): String? =
    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).applicationInfo.metaData?.getString(name)

val Context.packageInfo: PackageInfo
    get() = packageManager.getPackageInfo(packageName, 0)

val Context.versionCodeLong: Long
    get() = PackageInfoCompat.getLongVersionCode(this.packageInfo)

val Context.versionName: String
    get() = this.packageInfo.versionName

/** 同 [versionName] */
@JvmName("versionNameOf")
fun Context.getVersionName(): String = versionName
