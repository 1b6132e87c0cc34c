/*
 * Turns touches on a player view into tap and horizontal-drag actions through a GestureDetector.
 * onTouch feeds each event to the detector, whose listener toggles the controller's adjust panel
 * and reports taps to the Callback, or seeks while a drag is mostly sideways. A seeking flag
 * shared by the listener and onTouch makes the panel's onDismiss run once when a seeking drag
 * ends.
 */
package com.torleren.widget.video;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.torleren.widget.video.mediaController.AdjustPanel;
import com.torleren.widget.video.mediaController.MediaControllerApi;

/**
 * 播放器视图的手势：单击显示/隐藏控制器并开始播放，左右滑动快进快退
 */
public class GestureTouchListener implements PlayerController {

    public interface Callback {
        void onVideoTapped();
    }

    /**
     * Holds gesture state across calls, so every event of a gesture must pass through onTouch.
     */
    private final GestureDetector detector;
    @Nullable
    private final AdjustPanel panel;
    /**
     * Set only after the null check on panel, so onTouch can call panel.onDismiss without checking
     * again.
     */
    private boolean seeking;

    public GestureTouchListener(View view, Callback callback, @Nullable MediaControllerApi controller) {
        panel = controller == null ? null : controller.getAdjustPanelController();
        detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN makes onTouch return true, so the view keeps delivering the
                // rest of the gesture; without it no tap or scroll would be seen.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (panel != null) {
                    panel.toggleControls();
                }
                callback.onVideoTapped();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Vertical-dominant moves are not handled, e.g. distanceX 3 with distanceY 10;
                // equal magnitudes count as horizontal.
                if (panel == null || Math.abs(distanceX) < Math.abs(distanceY)) {
                    return false;
                }
                // distanceX is the finger's move since the last event, positive to the left.
                seeking = true;
                // Each event seeks by its own pixel delta: distanceX -12 (finger moved 12 px
                // right) calls seekForward(12), and distanceX 8 calls seekBackward(8).
                if (distanceX < 0) {
                    panel.seekForward(-distanceX);
                } else {
                    panel.seekBackward(distanceX);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector runs first, so a scroll in this same event has already set seeking before
        // the end check.
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && seeking) {
            seeking = false;
            panel.onDismiss();
        }
        return handled;
    }

    @Override
    public void reset() {
        // Without a controller there is nothing to recompute.
        if (panel != null) {
            panel.reset();
        }
    }
}
