/*
 * A FrameLayout that decides during each gesture whether its parent may intercept touches. On down
 * it blocks the parent and records the start point. Once movement passes the touch slop it fixes
 * the direction: horizontal keeps the parent blocked and vertical releases it. Up or cancel clears
 * the decision and releases the parent. Every event is then passed to the normal FrameLayout
 * dispatch.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 解决滑动冲突
 */
public class InterceptTouchView extends FrameLayout {
    /**
     * Log tag used by the down-event debug message.
     */
    public static final String TAG = "KW_InterceptTouchBGABan";

    public InterceptTouchView(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public InterceptTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptTouchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 默认为空，未知。
     * 有事件发生，开始滑动方向判断
     * true: 水平滑动
     * false: 垂直滑动
     */
    public volatile Boolean  intercept = null;

    /**
     * Start point of the current gesture in this view's coordinates, set on ACTION_DOWN.
     */
    public float downX, downY;

    /**
     * Read once during construction. Field initialisers run after the super constructor, so
     * getContext() is already available here.
     */
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            //1. interceptTouch 初始化
            case MotionEvent.ACTION_DOWN: {
                intercept = null;
                downX = ev.getX();
                downY = ev.getY();
                LogDispatcher.debug(TAG, "onTouchEvent down");
                // The parent is blocked until a direction has been chosen, so it cannot take over
                // the first small moves.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            break;

            //根据方向重置父容器拦截
            case MotionEvent.ACTION_MOVE: {
                if (intercept == null) {
                    // 超过精度，才判断滑动方向
                    if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                        intercept = Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY);
                    }
                    // Below the slop, intercept is still null, so nothing is sent and the parent
                    // stays blocked from the down event.
                    ViewParent parent = getParent();
                    if (parent != null && intercept != null) {
                        parent.requestDisallowInterceptTouchEvent(intercept);
                    }
                } else {
                    // Sends the chosen value again on every later move, so the parent keeps
                    // receiving the same decision for the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(intercept);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                intercept = null;
                // Releases the parent at the end of the gesture so the next one starts without a
                // block.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;
        }


        // The interception state is updated before dispatch, and the return value comes from the
        // normal FrameLayout dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
