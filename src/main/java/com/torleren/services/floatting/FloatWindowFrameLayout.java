/*
 * Makes an overlay view draggable and clickable inside a window that it positions itself through
 * the given WindowManager. On ACTION_DOWN, onTouchEvent records where the finger sits inside the
 * view and on screen. Each ACTION_MOVE then moves the window so that this grab point stays under
 * the finger. dispatchTouchEvent treats an ACTION_UP whose down position and latest position are
 * equal as a tap. interceptClick may consume that tap; otherwise the stored listener is called.
 */
package com.torleren.services.floatting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import statusbar.StatusBarUtils;

@SuppressLint("ViewConstructor")
public class FloatWindowFrameLayout extends FrameLayout {
    @NonNull
    public final WindowManager windowManager;
    @NonNull
    public final WindowManager.LayoutParams layoutParams;
    public final int statusBarHeight;
    @Nullable
    public OnClickListener onClickListener;

    /**
     * Touch point inside this view at ACTION_DOWN. It is subtracted from the screen position so
     * the window's corner keeps the same distance from the finger while dragging.
     */
    public float offsetX;
    public float offsetY;

    /**
     * Latest screen position, with y reduced by statusBarHeight. It is written only on ACTION_DOWN
     * and ACTION_MOVE.
     */
    public float rawX;
    public float rawY;

    /**
     * Screen position at ACTION_DOWN, kept to tell a tap from a drag at ACTION_UP.
     */
    public float downRawX;
    public float downRawY;

    public FloatWindowFrameLayout(Context context, @NonNull WindowManager windowManager, @NonNull WindowManager.LayoutParams layoutParams) {
        super(context);
        statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
    }

    public boolean interceptClick(MotionEvent ev) {
        return false;
    }

    public void dispatchClick() {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }

    public final void updateLayoutPosition() {
        // Example: a finger at screen (300, 500) with a 60px status bar, grabbed at (40, 30)
        // inside the view, gives x = 300 − 40 = 260 and y = 440 − 30 = 410.
        layoutParams.x = (int) (rawX - offsetX);
        layoutParams.y = (int) (rawY - offsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下与抬起位置相同（未拖动）才算点击
        if (ev.getAction() == MotionEvent.ACTION_UP && (downRawX == rawX && downRawY == rawY)) {
            if (!interceptClick(ev)) {
                dispatchClick();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = event.getX();
                offsetY = event.getY();
                rawX = event.getRawX();
                rawY = event.getRawY() - statusBarHeight;
                downRawX = event.getRawX();
                downRawY = event.getRawY() - statusBarHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY() - statusBarHeight;
                updateLayoutPosition();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
