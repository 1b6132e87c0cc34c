/*
 * Nullable title and cover that any playable media exposes.
 */
package com.torleren.bean

/** 可由播放器服务播放的媒体，通知栏显示其标题与封面 */
interface MediaPlayable {
    val title: String?
    val cover: String?
}
