/*
 * Nullable header fields for a domain classification: text lines, content counts held as strings,
 * and subcategory sections.
 */
package com.torleren.bean.classify

import com.torleren.bean.main.MainSectionBean

data class DomainClassifyHeader(
    val title: String?,
    val slogan: String?,
    val greeting: String?,
    val all_content: String?,
    val all_content_number: String?,
    val new_content: String?,
    val new_content_number: String?,

    val subcategory: List<MainSectionBean>?
)
