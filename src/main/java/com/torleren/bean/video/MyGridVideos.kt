/*
 * Titled grid of videos; both fields default to empty.
 */
package com.torleren.bean.video

data class MyGridVideos(
    val content: List<SimpleVideoInfo> = listOf(),
    val title: String = ""
)
