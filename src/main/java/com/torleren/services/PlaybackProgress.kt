package com.torleren.services

/**
 * 通知栏进度条的数据来源
 */
interface PlaybackProgress {

    /**
     * 当前无法获取进度（未准备好）时为true
     */
    fun isUnavailable(): Boolean

    /**
     * 当前播放位置（毫秒）
     */
    val current: Int

    /**
     * 总时长（毫秒）
     */
    val duration: Int

    /**
     * 进度条是否显示为不确定状态：无法获取进度时
     */
    fun isIndeterminate(): Boolean = isUnavailable()
}
