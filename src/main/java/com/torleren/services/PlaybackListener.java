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
     * 播放音轨切换。
     *
     * @param path 音轨路径。
     */
    void onTrackChanged(String path);
}
