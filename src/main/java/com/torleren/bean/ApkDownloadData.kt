package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param dstlink 下载地址
 */
@Parcelize
data class ApkDownloadData(val clickid:String,val dstlink:String) : Parcelable
