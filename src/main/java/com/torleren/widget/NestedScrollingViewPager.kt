package com.torleren.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 放在可折叠布局(如CoordinatorLayout)中的ViewPager：开启嵌套滚动，让页内列表的滚动能带动外层折叠。
 */
class NestedScrollingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
