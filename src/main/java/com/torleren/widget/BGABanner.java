/*
 * Adds no behaviour of its own: both constructors pass straight to the library banner, and neither
 * takes a context alone, so each creation passes an AttributeSet argument.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内使用的轮播控件, 即 {@link cn.bingoogolapple.bgabanner.BGABanner}; 布局中以本类声明,
 * 这样按任一类型绑定该视图的 binding 都能取到它.
 */
public class BGABanner extends cn.bingoogolapple.bgabanner.BGABanner {

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
