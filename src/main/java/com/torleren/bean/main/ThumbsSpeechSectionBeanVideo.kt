package com.torleren.bean.main

/**
 * 活动分类块中一项的视频（[ThumbSpeechSectionBean.video]），点击打开 [page]。
 */
data class ThumbsSpeechSectionBeanVideo(
    val id: Int = 0,
    val title: String? = null,
    val cover: String? = null,
    val page: String? = null,
    val duration: String? = null,
    val name: String? = null,
)
