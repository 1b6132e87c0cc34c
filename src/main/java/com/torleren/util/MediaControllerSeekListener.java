/*
 * Turns SeekBar touch events into calls on a SeekHelper. Each user-made progress step seeks the
 * player. Progress refresh is stopped while the thumb is held, and after release it is either
 * restarted or kept stopped, depending on mNeedKeepRefreshProgress.
 */
package com.torleren.util;

import android.widget.SeekBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 进度条拖动监听，把拖动和进度刷新交给 {@link SeekHelper} 处理。
 */
public class MediaControllerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public SeekHelper mSeekerHelper;
    /**
     * 正在移动滑块。
     */
    public boolean mDragging;
    /**
     * 是否需要保持刷新进度。
     */
    public boolean mNeedKeepRefreshProgress;

    public MediaControllerSeekListener(SeekHelper seekerHelper) {
        mSeekerHelper = seekerHelper;
    }

    public boolean isDragging() {
        return mDragging;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        // The bar value is passed unchanged, so the bar's range must match the unit seekTo expects
        // (its parameter is named msec). A seek is issued on every step of a drag, not only on
        // release.
        mSeekerHelper.seekTo(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        mDragging = true;
        // 拖动期间不刷新进度。
        mSeekerHelper.stopProgressRefresh();
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar bar) {
        VdsAgent.onStopTrackingTouch(this, bar);
        // Refresh stays off after a drag unless setNeedKeepRefreshProgress(true) was called first.
        // mDragging is cleared only after this choice has been made.
        if (!mNeedKeepRefreshProgress) {
            mSeekerHelper.stopProgressRefresh();
        } else {
            mSeekerHelper.startProgressRefresh();
        }
        mDragging = false;

    }

    public MediaControllerSeekListener setNeedKeepRefreshProgress(boolean needKeepRefreshProgress) {
        mNeedKeepRefreshProgress = needKeepRefreshProgress;
        return this;
    }

    public interface SeekHelper {

        void startProgressRefresh();

        void seekTo(int msec);

        void stopProgressRefresh();
    }
}
