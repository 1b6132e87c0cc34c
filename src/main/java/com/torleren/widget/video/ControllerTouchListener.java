/*
 * Player gestures for a view that has a bottom controller, which may be null; all behaviour comes
 * from GestureTouchListener.
 */
package com.torleren.widget.video;

import android.view.View;

import androidx.annotation.Nullable;

import com.torleren.widget.video.mediaController.MediaControllerApi;

/**
 * 带底部控制器的播放器手势（控制器可为空）
 */
public class ControllerTouchListener extends GestureTouchListener {
    /**
     * A null controller gives taps without control toggling or seeking.
     */
    public ControllerTouchListener(View view, Callback callback, @Nullable MediaControllerApi controller) {
        super(view, callback, controller);
    }
}
