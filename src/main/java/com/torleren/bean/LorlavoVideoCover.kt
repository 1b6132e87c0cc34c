package com.torleren.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @param cover_width 视频封面图片宽度
 * @param cover_height 视频封面图片高度
 * @param cover_src 视频封面图片的源文件地址
 * @param cover_type 视频封面图片类型
 * @param cover_occasion 视频封面图片使用场景
 */
@Parcelize
data class LorlavoVideoCover(
    val cover_width: Int?,
    val cover_height: Int?,
    val cover_src: String?,
    val cover_type: Int?,
    val cover_occasion: String?
) : Parcelable
