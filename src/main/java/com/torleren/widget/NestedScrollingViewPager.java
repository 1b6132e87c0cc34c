package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that takes part in nested scrolling, so a collapsing parent scrolls along with the page content.
 */
public class NestedScrollingViewPager extends ViewPager {

    public NestedScrollingViewPager(Context context) {
        this(context, null);
    }

    public NestedScrollingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setNestedScrollingEnabled(this, true);
    }
}
