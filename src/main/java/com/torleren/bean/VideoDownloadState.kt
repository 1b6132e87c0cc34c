package com.torleren.bean

/** 视频下载任务状态 */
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
    CANCELLED
}
