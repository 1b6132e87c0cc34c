package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 视频广告
 * @param type 广告类型，
 * @param item_url 视频链接or图片链接，
 * @param jump_url 跳转链接
 */
@Parcelize
data class VideoAdInfo(
    val type: String?,
    val item_url: String?,
    val jump_url: String?,
) : Parcelable {
    /**
     * Known values of type. Since type is nullable, it may match neither.
     */
    companion object {
        /**
         * 图片
         */
        const val TYPE_IMAGE = "image"

        /**
         * 视频
         */
        const val TYPE_VIDEO = "video"
    }
}
