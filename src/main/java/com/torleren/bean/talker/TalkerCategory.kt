package com.torleren.bean.talker

/**
 * 讲师分类：一级分类的 [data] 为其二级分类（没有二级分类时为空）
 */
data class TalkerCategory(
    val id: Int = 0,
    val title: String? = null,
    val data: List<TalkerCategory>? = null
)
