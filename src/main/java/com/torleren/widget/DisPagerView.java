/*
 * Both touch hooks short-circuit on scrollEnabled, so while it is false ViewPager's own touch
 * handling never runs and no drag can start.
 */
package com.torleren.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手势滑动翻页的ViewPager(翻页只由代码切换), 可用{@link #setScrollEnabled(boolean)}打开滑动.
 */
public class DisPagerView extends ViewPager {

    /**
     * Off by default; a change affects only the touch events that follow it.
     */
    private boolean scrollEnabled = false;

    public DisPagerView(Context context) {
        super(context);
    }

    public DisPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so it goes back up to the parent views.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * Page changes made in code jump straight to the page instead of scrolling through the ones
     * in between.
     */
    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is overridden; setCurrentItem(item, true) still scrolls
        // smoothly.
        super.setCurrentItem(item, false);
    }
}
