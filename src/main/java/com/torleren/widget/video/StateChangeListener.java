/*
 * Callback for a player moving from one playback state to another.
 */
package com.torleren.widget.video;

/**
 * 播放状态变化监听
 */
public interface StateChangeListener {
    void onStateChanged(int oldState, int newState);
}
