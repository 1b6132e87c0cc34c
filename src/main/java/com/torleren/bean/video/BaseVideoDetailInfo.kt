package com.torleren.bean.video

import com.torleren.bean.IdGetter

/**
 * 可播放内容详情的共同信息：封面、播放地址、标题、摘要。
 */
interface BaseVideoDetailInfo : IdGetter {
    val cover: String?
    val url: String?
    val title: String?
    val summary: String?
}
