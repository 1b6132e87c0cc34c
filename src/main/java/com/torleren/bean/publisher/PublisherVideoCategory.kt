package com.torleren.bean.publisher

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 上传视频分类
 */
@Parcelize
data class PublisherVideoCategory(
    val id: Int = 0,
    val name: String = ""
): Parcelable
