package com.torleren.bean.talker

/**
 * 讲者分类: 一级分类的[data]是它的二级分类。
 */
data class TalkerCategory(
    val id: Int = 0,
    val title: String? = null,
    val data: List<TalkerCategory>? = null
)
