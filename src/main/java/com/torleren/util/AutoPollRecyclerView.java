package com.torleren.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动缓慢横向滚动的RecyclerView: 附加到窗口后每帧间隔滚动几个像素, 脱离窗口时停止.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long DELAY_MILLIS = 16;
    private static final int STEP_PX = 2;

    private boolean running;
    private boolean pollEnabled = true;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            scrollBy(STEP_PX, STEP_PX);
            postDelayed(this, DELAY_MILLIS);
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        if (running || !pollEnabled) return;
        running = true;
        postDelayed(pollTask, DELAY_MILLIS);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    public void setPollEnabled(boolean enabled) {
        pollEnabled = enabled;
        if (!enabled) stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
