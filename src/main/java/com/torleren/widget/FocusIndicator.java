/*
 * Shows an animated focus marker that moves through idle, focusing and result states. showFocusing
 * is accepted only when idle; it sets the focusing drawable and scales the view up to 1.5 over
 * 1000 ms. showFocused or showFailed are accepted only while focusing; they swap the drawable and
 * scale back to 1 over 200 ms. When that animation ends, a hide is posted 200 ms later that clears
 * the background and returns to idle. Calls made in any other state are ignored, and cancelFocus
 * returns to idle at once.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torleren.lib_shortvideo.R;

public class FocusIndicator extends View {
    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSING = 1;
    private static final int STATE_RESULT = 2;
    private int state;

    private static final int FOCUS_DURATION_MS = 1000;
    private static final int RESULT_DURATION_MS = 200;
    private static final int HIDE_DELAY_MS = 200;

    public FocusIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private final Runnable hideRunnable = new ResetBackgroundRunnable();

    public class ResetBackgroundRunnable implements Runnable {

        @Override
        public void run() {
            setBackground(null);
            state = STATE_IDLE;
        }
    }

    public void showFocusing() {
        if (state == STATE_IDLE) {
            setBackgroundResource(R.drawable.ic_focus_focusing);
            animate().withLayer()
                    .setDuration(FOCUS_DURATION_MS)
                    .scaleX(1.5f)
                    .scaleY(1.5f);
            state = STATE_FOCUSING;
        }
    }

    public void cancelFocus() {
        animate().cancel();
        // Any pending hide is dropped before the hide runs directly, so a hide posted earlier
        // cannot fire after a later focus starts. animate().cancel() also stops the end action
        // from scheduling one, because ViewPropertyAnimator runs end actions only on normal
        // completion.
        removeCallbacks(hideRunnable);
        hideRunnable.run();
        // The scale is reset by hand because the cancelled animation may have stopped part-way.
        setScaleX(1);
        setScaleY(1);
    }

    private final Runnable scheduleHideRunnable = new ScheduleHideRunnable();

    public class ScheduleHideRunnable implements Runnable {

        @Override
        public void run() {
            postDelayed(hideRunnable, HIDE_DELAY_MS);
        }
    }

    public void showFailed() {
        if (state == STATE_FOCUSING) {
            setBackgroundResource(R.drawable.ic_focus_failed);
            animate().withLayer()
                    .setDuration(RESULT_DURATION_MS)
                    .scaleX(1f)
                    .scaleY(1f)
                    .withEndAction(scheduleHideRunnable);
            state = STATE_RESULT;
        }
    }

    public void showFocused() {
        if (state == STATE_FOCUSING) {
            setBackgroundResource(R.drawable.ic_focus_focused);
            animate().withLayer()
                    .setDuration(RESULT_DURATION_MS)
                    .scaleX(1f)
                    .scaleY(1f)
                    .withEndAction(scheduleHideRunnable);
            state = STATE_RESULT;
        }
    }
}
