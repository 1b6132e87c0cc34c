package com.torleren.lib_polyvplayer.player2.player;

/**
 * 播放器状态。
 **/
public interface PlayerState {
    /**
     * 播放器错误。
     */
    int STATE_ERROR = -1;
    /**
     * 播放器空闲状态。
     */
    int STATE_IDLE = 0;
    /**
     * 播放器准备中。
     */
    int STATE_PREPARING = 1;
    /**
     * 播放器已准备就绪。
     */
    int STATE_PREPARED = 2;
    /**
     * 播放器开始播放。
     */
    int STATE_PLAYING = 3;
    /**
     * 播放器暂停。
     */
    int STATE_PAUSED = 4;
    /**
     * 播放器播放完成。
     */
    int STATE_COMPLETED = 5;
    /**
     * 停止。
     */
    int STATE_STOPPED = 6;
    /**
     * 缓冲状态。
     */
    int STATE_BUFFERING = 7;

    /**
     * 状态变更回调。
     */
    void onStateChanged(int state);
}
