// Stand-in for Baidu ELinkageScroll's NestedFrameLayout (not served by any registry): a FrameLayout that layouts use as a linkage-scroll child.
package com.baidu.elinkagescroll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NestedFrameLayout extends FrameLayout {

    public NestedFrameLayout(Context context) {
        super(context);
    }

    public NestedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
