/*
 * A FrameLayout for a floating window that the user can drag and tap. onTouchEvent records where a
 * touch starts, both inside the view and on screen. On each move it rewrites the WindowManager
 * layout params so the window follows the finger. dispatchTouchEvent treats an up event as a click
 * when the screen point still equals the down point. setOnClickListener is overridden to keep the
 * listener here, so clicks come only from that path.
 */
package com.torleren.services;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import shared.core.util.StatusBarUtils;

public class FloatWindowFrameLayout extends FrameLayout {
    public final WindowManager.LayoutParams mParams;
    public final WindowManager mWindowManager;
    public float xDownInScreen;
    public float yDownInScreen;
    public float xInScreen;
    public float yInScreen;
    public float xInView;
    public float yInView;
    public View.OnClickListener mOnClickListener;
    public final int statusBarHeight;

    public FloatWindowFrameLayout(Context context, WindowManager windowManager, WindowManager.LayoutParams params) {
        super(context);
        this.statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        mWindowManager = windowManager;
        mParams = params;
    }

    private void updateViewPosition() {
        // Subtracting the touch offset inside the view keeps the grabbed point under the finger: a
        // raw x of 300 with a grab at 40 puts the window at x 260.
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        mWindowManager.updateViewLayout(this, mParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP && xDownInScreen == xInScreen && yDownInScreen == yInScreen && !ignoreMotionEvent(ev)) {
            onClick();
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 子类可复写此方法，自定义事件是否忽略
     */
    public boolean ignoreMotionEvent(MotionEvent event) {
        return false;

    }

    public void onClick() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xInScreen = event.getRawX();
                // The current point and the down point both have the status bar height removed, so
                // the click test compares like values.
                yInScreen = event.getRawY() - statusBarHeight;
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY() - statusBarHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - statusBarHeight;
                updateViewPosition();
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        //注意这里重置此方法
        mOnClickListener = l;
    }
}
