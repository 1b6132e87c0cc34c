/*
 * Extends the Android media controller contract with a paused query, plus a default check for
 * content that can be resumed directly.
 */
package com.torleren.widget.video;

import android.widget.MediaController;

/**
 * 播放控制接口
 */
public interface MediaPlayerControl extends MediaController.MediaPlayerControl {

    boolean isPaused();

    /**
     * 播放器已有可播放的内容（正在播放或已暂停），可直接 start() 继续
     */
    default boolean isInPlaybackState() {
        return isPlaying() || isPaused();
    }

}
