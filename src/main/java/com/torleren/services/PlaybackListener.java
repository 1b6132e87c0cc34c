package com.torleren.services;

/**
 * 播放状态监听器。
 */
public interface PlaybackListener {

    /**
     * 播放开始。
     */
    void onStarted();

    /**
     * 播放完成。
     */
    void onCompleted();

    /**
     * 播放出错。
     *
     * @param message 错误信息。
     */
    void onError(String message);
}
