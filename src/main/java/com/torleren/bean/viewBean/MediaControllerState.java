/*
 * Holds player position, total duration and buffered length as public ObservableInt fields that
 * bound views read directly. Each setter compares with the current value and returns early when
 * equal, so set is reached only for a real change.
 */
package com.torleren.bean.viewBean;

import androidx.databinding.ObservableInt;

/**
 * 播放器控制器的状态;
 */
public class MediaControllerState {

    /**
     * 当前播放位置
     */
    public final ObservableInt currentPosition = new ObservableInt();

    /**
     * 当前播放视频总时长
     */
    public final ObservableInt duration = new ObservableInt();

    public final ObservableInt bufferDuration = new ObservableInt();

    public void setBufferDuration(int bufferDuration) {
        if (bufferDuration == this.bufferDuration.get()) {
            return;
        }
        this.bufferDuration.set(bufferDuration);
    }

    public void setCurrentPosition(int currentPosition) {
        if (currentPosition == this.currentPosition.get()) {
            return;
        }
        this.currentPosition.set(currentPosition);
    }

    public void setDuration(int duration) {
        if (duration == this.duration.get()) {
            return;
        }
        this.duration.set(duration);
    }
}
