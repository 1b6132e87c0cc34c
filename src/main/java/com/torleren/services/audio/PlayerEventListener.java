package com.torleren.services.audio;

import com.torleren.services.PlaybackListener;

/**
 * 播放状态事件监听器。
 */
public interface PlayerEventListener extends PlaybackListener {

    /**
     * 播放暂停。
     */
    void onPaused();

    /**
     * seek完成。
     */
    void onSeekComplete();
}
