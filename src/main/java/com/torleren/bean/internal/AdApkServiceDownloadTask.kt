/*
 * Parcelable record describing one APK download: source URL, target file name, and display title
 * and description.
 */
package com.torleren.bean.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdApkServiceDownloadTask(
    val apkUrl: String,
    val fileName: String,
    val title: String,
    val description: String
) : Parcelable
