/*
 * Mutable holder for one section's text content, defaulting to empty.
 */
package com.torleren.bean.search

data class SearchMoreSection(
    var content: String = ""
)
