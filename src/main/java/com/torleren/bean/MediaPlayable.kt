package com.torleren.bean

/**
 * 可在媒体服务（音频、通知栏）中播放的内容：标题与封面
 */
interface MediaPlayable {
    val title: String?
    val cover: String?
}
