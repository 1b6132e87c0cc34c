/*
 * Overlay with close and enter buttons shown over the floating window; show makes it fully visible
 * and schedules an automatic fade, and hide removes it at once. The shared hideAction runnable
 * ties these together: show reposts it, hide cancels it, and when it runs it fades the view out
 * and then marks it GONE.
 */
package com.torleren.services.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torleren.component_media.R;

/**
 * 窗口操控板（显示在窗口上方）
 */
class WindowController extends FrameLayout {

    public final ImageView closeButton;
    public final ImageView enterButton;
    /**
     * Kept as a single field so that removeCallbacks matches the exact instance postDelayed
     * queued; a fresh lambda on each call would never be removed.
     */
    public final Runnable hideAction = () -> fadeOut();

    public WindowController(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.window_controller, this);
        closeButton = findViewById(R.id.windowController_close);
        enterButton = findViewById(R.id.windowController_enter);
    }

    public void setCloseListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setEnterListener(View.OnClickListener listener) {
        enterButton.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Alpha is reset because a finished fade leaves it at 0.
        setAlpha(1F);
        // Each call replaces any earlier pending fade, so the fade comes 3 s
        // after the latest show.
        removeCallbacks(hideAction);
        postDelayed(hideAction, 3000);
    }

    public void hide() {
        removeCallbacks(hideAction);
        // Cancelling first stops a pending fade from running after the view is already gone.
        setVisibility(GONE);
    }

    private void fadeOut() {
        animate().alpha(0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
            }
        }).setDuration(300).start();
    }
}
