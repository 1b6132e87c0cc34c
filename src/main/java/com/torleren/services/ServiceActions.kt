/*
 * Defines broadcast action strings as constants on one shared prefix. Several names are aliases of
 * the same string, so a receiver filtering on either name gets the same broadcasts.
 */
package com.torleren.services

/**
 * 媒体服务（音频、浮窗视频、Dlna投屏）之间收发的广播Action
 */
object ServiceActions {
    private const val PREFIX = "com.torleren.services.action."

    /** 通知栏：停止并移除 */
    const val STOP = PREFIX + "STOP"

    /** 通知栏右滑删除，也用于定时停止 */
    const val DISMISS = PREFIX + "DISMISS"
    const val DISMISS_ACTION = DISMISS

    /** 回到播放界面 */
    const val RETURN = PREFIX + "RETURN"

    /** 重试播放 */
    const val RETRY = PREFIX + "RETRY"
    const val PAUSE = PREFIX + "PAUSE"
    const val PLAY = PREFIX + "PLAY"

    /** 拖动进度完成 */
    const val SEEK_COMPILE = PREFIX + "SEEK_COMPLETE"
    /**
     * Same string as SEEK_COMPILE, whose value ends in SEEK_COMPLETE.
     */
    const val ACTION_SEEK_COMPLETE = SEEK_COMPILE

    /** 播放状态变化，extra "playState" */
    const val PLAY_STATE = PREFIX + "PLAY_STATE"
    const val ACTION_PLAY_STATE = PLAY_STATE

    /** 点击浮窗进入详情 */
    const val ACTION_ENTER = RETURN
    const val FLOAT_CLICK_ACTION = ACTION_ENTER

    /** 关闭浮窗 */
    const val ACTION_CLOSE = STOP
    /**
     * Both close names equal STOP, so closing the float window sends the same broadcast as the
     * notification stop.
     */
    const val ACTION_CANCEL_FLOAT_WINDOW = STOP

    /** 通知栏内容点击 */
    const val CONTENT_ACTION = PREFIX + "CONTENT"
    /**
     * ACTION_STOP's value differs from STOP's, so a receiver for one does not get the other.
     */
    const val ACTION_STOP = PREFIX + "ACTION_STOP"
    const val ACTION_STOP_PLAYER = PREFIX + "STOP_PLAYER"

    /** Dlna投屏 */
    const val ACTION_DLNA = PREFIX + "DLNA"
    const val ACTION_EXIT_DLNA = PREFIX + "EXIT_DLNA"
    const val ACTION_STOP_DLNA = PREFIX + "STOP_DLNA"
    const val ACTION_QUERY_REMOTE_DEVICE = PREFIX + "QUERY_REMOTE_DEVICE"
    const val ACTION_REMOTE_DEVICE_FOUND = PREFIX + "REMOTE_DEVICE_FOUND"
}
