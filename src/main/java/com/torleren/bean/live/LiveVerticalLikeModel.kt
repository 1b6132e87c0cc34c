/*
 * Wraps a single mutable content string that starts empty.
 */
package com.torleren.bean.live

data class LiveVerticalLikeModel(
    var content: String = ""
)
