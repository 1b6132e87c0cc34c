package com.torleren.bean

/**
 * 带有 id 的数据，列表比较、缓存键和播放记录都按 id 识别同一条数据。
 */
interface IdGetter {
    val id: Int
}
