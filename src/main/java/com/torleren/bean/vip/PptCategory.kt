/*
 * Groups a list of Category values under one title, compared structurally as a data class.
 */
package com.torleren.bean.vip

data class PptCategory(
    val category: List<Category>,
    val title: String
)
