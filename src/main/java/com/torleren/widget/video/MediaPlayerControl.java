package com.torleren.widget.video;

import android.widget.MediaController;

/**
 * 播放控制接口
 */
public interface MediaPlayerControl extends MediaController.MediaPlayerControl {

    /**
     * Separate from isPlaying(), since a player can be neither playing nor paused.
     */
    boolean isPaused();

}
