package com.torleren.ui.videoPlayer.videoView.accessory

/**
 * 播放状态集合。状态值：-1 错误，0 空闲，1 准备中，2 已准备，3 缓冲中，4 暂停，5 播放中，6 停止，7 播放完成
 */
object PlayerStateSet {

    /**
     * 需要保存播放记录（位置与时长）的状态：出错、暂停、停止、播放完成
     */
    @JvmField
    val RECORD_STATES: Set<Int> = setOf(-1, 4, 6, 7)

    @JvmField
    val recordStates: Set<Int> = RECORD_STATES

    @JvmField
    val states: Set<Int> = RECORD_STATES
}
