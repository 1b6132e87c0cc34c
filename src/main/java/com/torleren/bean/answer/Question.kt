package com.torleren.bean.answer

/**
 * 问题
 */
data class Question(
    var title: String? = null,
    var a: String? = null,
    var b: String? = null,
    var c: String? = null
)
