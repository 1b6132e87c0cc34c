/*
 * Turns SeekBar touch events into SeekCallback calls. Progress the user makes goes to onProgress,
 * and a touch start sets tracking and calls onTrackingChanged. A release either ends tracking or,
 * when seekOnRelease is set, calls onSeekCommit instead.
 */
package com.torleren.util;

import android.widget.SeekBar;

/**
 * SeekBar监听器
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public interface SeekCallback {

        void onTrackingChanged();

        void onProgress(int progress);

        void onSeekCommit();
    }

    /**
     * True from touch start until release.
     */
    public boolean tracking;

    public final SeekCallback callback;

    /**
     * 是否手指松开后才定位
     */
    public boolean seekOnRelease;

    public SeekBarListener(SeekCallback callback) {
        this.callback = callback;
    }

    public boolean isTracking() {
        return tracking;
    }

    /**
     * 是否手指松开后才定位
     *
     * @param seekOnRelease 是否手指松开后才定位
     * @return thisInstance
     */
    public SeekBarListener setSeekOnRelease(boolean seekOnRelease) {
        this.seekOnRelease = seekOnRelease;
        return this;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code are not reported.
        if (!fromUser) {
            return;
        }
        callback.onProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
        callback.onTrackingChanged();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // tracking is cleared before onTrackingChanged so the callback reads false. The commit
        // branch never calls onTrackingChanged.
        if (!seekOnRelease) {
            tracking = false;
            callback.onTrackingChanged();
        } else {
            callback.onSeekCommit();
        }
        // Cleared after onSeekCommit, so it still sees isTracking() as true.
        tracking = false;
    }
}
