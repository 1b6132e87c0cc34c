package com.torleren.bean.video

/**
 * 可由接口关闭贴片广告的视频：[show_ad] 为 1 时显示广告，其他值不显示。
 */
interface AdDisableVideo {
    val show_ad: Int
}
