/*
 * Ad text holder whose button, page and content all default to null.
 */
package com.torleren.bean.video

data class Advertising(
    val button: String? = null,
    val page: String? = null,
    val content: String? = null
)
