package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import cn.bingoogolapple.bgabanner.BGABanner;

public class InterceptTouchBGAViewPager extends BGABanner {

    private final static String TAG = "KW_InterceptTouchBGABan";

    public InterceptTouchBGAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchBGAViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Touch-down position, the reference point for the drag distance.
     */
    private float downX, downY;

    /**
     * null:未判定;true:允许父View拦截事件;false:禁止父View拦截事件
     */
    private volatile Boolean interceptDecision = null;

    /**
     * The decision is made once per gesture, reset on DOWN, when a MOVE first travels more than 50
     * px on either axis. Horizontal drags block the parent from intercepting, except rightward on
     * the first page or leftward on the last, where the parent may intercept. Vertical drags also
     * let the parent intercept. Every event still goes on to the banner's own interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptDecision = null;
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (interceptDecision == null) {
                    // 1.检查是否达到拖动事件可识别条件
                    if ((Math.abs(ev.getX() - downX) > 50) || (Math.abs(ev.getY() - downY) > 50)) {
                        // 2.检查运动方向
                        // 水平运动为false,垂直运动为true
                        interceptDecision = Math.abs(ev.getX() - downX)
                                <= Math.abs(ev.getY() - downY);
                        if (!interceptDecision) {
                            // 3.检查当前视图&运动方向,进行锁定
                            float dx = ev.getX() - downX;
                            // 3.1向右滑动且处于第一页
                            if (dx > 0 && getCurrentItem() == 0) {
                                interceptDecision = true;
                            }
                            // 3.2向左滑动且处于最后一页
                            if (dx < 0 && getCurrentItem() + 1 == getItemCount()) {
                                interceptDecision = true;
                            }
                        }

                        ViewParent viewParent = getParent();
                        if (viewParent != null) {
                            if (interceptDecision != null) {
                                if (interceptDecision) {
                                    viewParent.requestDisallowInterceptTouchEvent(false);
                                } else {
                                    viewParent.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }

}
