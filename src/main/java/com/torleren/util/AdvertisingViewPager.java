/*
 * Makes a ViewPager whose swiping can be switched off: while noScroll is true, both touch hooks
 * return false, so the pager neither intercepts nor consumes touches and they reach children or
 * parents instead.
 */
package com.torleren.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AdvertisingViewPager extends ViewPager {

    /**
     * Starts true, so touch paging stays off until setNoScroll(false); page changes made in code
     * don't pass through these touch hooks.
     */
    private boolean noScroll = true;

    public AdvertisingViewPager(Context context) {
        super(context);
    }

    public AdvertisingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
