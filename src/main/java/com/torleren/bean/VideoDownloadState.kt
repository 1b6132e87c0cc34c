package com.torleren.bean

/**
 * 视频离线下载状态
 */
enum class VideoDownloadState {
    /** 等待下载 */
    WAITING,

    /** 已开始 */
    STARTED,

    /** 下载中 */
    LOADING,

    /** 下载完成 */
    SUCCESS,

    /** 下载失败 */
    FAILURE,

    /** 已取消 */
    CANCELLED;

    /**
     * 序列化时的取值（与[valueOf]对应）
     */
    fun value(): String = name
}
