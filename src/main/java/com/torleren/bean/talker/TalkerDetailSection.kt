package com.torleren.bean.talker

/**
 * 讲者详情中的一个模块：标题、类型（1现场 2金句 3视频 4课程 5路演）与内容列表
 */
data class TalkerDetailSection(
    val title: String? = null,
    val type: Int = 0,
    val list: List<TalkerDetailSectionBean> = emptyList()
)
