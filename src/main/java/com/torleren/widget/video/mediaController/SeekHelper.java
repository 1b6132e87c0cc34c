/*
 * Seek-bar listener for the player controller. A drag start marks tracking and stops progress
 * refresh through the Callback; user moves are forwarded as seek positions; release stores the
 * bar's progress as the current position, restarts refresh and, unless persistent, shows the
 * controller again.
 */
package com.torleren.widget.video.mediaController;

import android.widget.SeekBar;

import com.torleren.bean.viewBean.MediaControllerState;

/**
 * 进度条拖动：拖动时停止进度刷新，显示拖到的位置，松手后恢复刷新，并重新计时隐藏控制器（常驻的控制器除外）
 */
public class SeekHelper implements SeekBar.OnSeekBarChangeListener {

    public interface Callback {
        void onTrackingStarted();

        void stopProgressUpdates();

        void onSeekProgress(int progress);

        void restartProgressUpdates();
    }

    /**
     * Only show() is used here, at the end of a drag.
     */
    private final MediaControllerApi controller;
    private final MediaControllerState state;
    private final Callback callback;
    /**
     * True between start and stop of a touch drag; read through isTracking.
     */
    private boolean tracking;
    /**
     * False until setPersistent(true), so by default every drag ends with controller.show().
     */
    private boolean persistent;

    public SeekHelper(MediaControllerApi controller, MediaControllerState state, Callback callback) {
        this.controller = controller;
        this.state = state;
        this.callback = callback;
    }

    /**
     * 常驻的控制器拖动后不重新计时隐藏
     */
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isTracking() {
        return tracking;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before the callbacks run, so they already see isTracking() as true.
        tracking = true;
        callback.onTrackingStarted();
        callback.stopProgressUpdates();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by the bound state (not by the user) is not a seek.
        if (fromUser) {
            callback.onSeekProgress(progress);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        // The position comes from the bar itself at release, so the last onSeekProgress value is
        // not needed.
        state.setCurrentPosition(seekBar.getProgress());
        // Refresh restarts only after the new position is stored, so it does not write back the
        // old position.
        callback.restartProgressUpdates();
        if (!persistent) {
            controller.show();
        }
    }
}
