/*
 * Swaps the activity's window background when a ViewPager page is selected. It uses the drawable
 * registered for that position, or the default color resource for positions that have none.
 */
package com.torleren.ui.main.my

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.annotation.ColorRes
import androidx.viewpager.widget.ViewPager

/**
 * @param defaultBgColorRes ColorRes 当前展示的view没有设置设置windowBgColor时, 使用 defaultBgColorRes
 */
class PagerChangeWindowBgListener(private val activity: Activity, @ColorRes private val defaultBgColorRes: Int) : ViewPager.SimpleOnPageChangeListener() {

    private val backgroundDrawables = SparseArray<Drawable>()

    /**
     * 设置在item被选中时的window背景
     */
    fun setPageBackground(position: Int, windowBgColor: Drawable) {
        backgroundDrawables.put(position, windowBgColor)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // indexOfKey tells a registered position from a missing one: with only page 1 registered,
        // selecting page 0 falls back to defaultBgColorRes.
        if (backgroundDrawables.indexOfKey(position) >= 0) {
            activity.window.setBackgroundDrawable(backgroundDrawables[position])
        } else {
            activity.window.setBackgroundDrawableResource(defaultBgColorRes)
        }
    }

}
