package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The fixed-tab strip used beside the Flyco sliding tabs: the app's TabLayout, which follows a ViewPager
 * through setupWithViewPager(viewPager, autoRefresh).
 */
public class ViewPagerFlycoTabLayout extends TabLayout {

    public ViewPagerFlycoTabLayout(Context context) {
        super(context);
    }

    public ViewPagerFlycoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerFlycoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
