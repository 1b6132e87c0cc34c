package com.torleren.widget.video2;

/**
 * 播放器控制：重置播放状态，使同一路径可以重新加载
 */
public interface PlayerControlListener {

    /**
     * 重置播放状态
     */
    void reset();
}
