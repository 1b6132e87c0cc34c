package com.torleren.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swipe paging can be switched off ([setAllowScroll]); it starts switched off, so
 * pages change only through setCurrentItem (tab bars).
 */
class DisPagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var allowScroll = false

    fun setAllowScroll(allowScroll: Boolean) {
        this.allowScroll = allowScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = allowScroll && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = allowScroll && super.onTouchEvent(ev)
}
