/*
 * Switches the activity window background to follow the selected pager page. Per-position entries
 * override a shared default, and it works with either a ViewPager or a ViewPager2.
 */
package com.torleren.ui.main

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/** 主页面对应的背景。 */
class PagerWindowBackgroundDrawableChangeListener(
    private val activity: Activity,
    private val defaultDrawableInfo: DrawableInfo
) : ViewPager2.OnPageChangeCallback(), ViewPager.OnPageChangeListener {

    /**
     * A non-null drawable wins; drawableRes is used only when drawable is null, which is why 0
     * fills the resource slot whenever a drawable is given.
     */
    data class DrawableInfo(
        @DrawableRes val drawableRes: Int,
        val drawable: Drawable?
    )

    /**
     * Keyed by page position; setting the same position twice replaces the earlier entry.
     */
    private val drawableInfos: SparseArray<DrawableInfo> = SparseArray()

    constructor(activity: Activity, @DrawableRes defaultDrawableRes: Int) : this(
        activity,
        DrawableInfo(defaultDrawableRes, null)
    )

    constructor(activity: Activity, defaultDrawable: Drawable) : this(
        activity,
        DrawableInfo(0, defaultDrawable)
    )

    fun setPageDrawableRes(position: Int, @DrawableRes drawableRes: Int) {
        drawableInfos.put(position, DrawableInfo(drawableRes, null))
    }

    fun setPageDrawable(position: Int, drawable: Drawable) {
        drawableInfos.put(position, DrawableInfo(0, drawable))
    }

    fun attachViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(this)
        // Applies the background for the page already shown, because the listener only fires on
        // later selections; attachViewPager2 does the same.
        onPageSelected(viewPager.currentItem)
    }

    fun attachViewPager2(viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(this)
        onPageSelected(viewPager2.currentItem)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Example: with entries only at positions 0 and 2, selecting page 1 falls back to the
        // default.
        val info = drawableInfos.get(position) ?: defaultDrawableInfo
        val drawable = info.drawable
        if (drawable != null) {
            activity.window.setBackgroundDrawable(drawable)
        } else {
            // Only reached for resource entries, since a default built from a Drawable always has
            // a non-null drawable.
            activity.window.setBackgroundDrawableResource(info.drawableRes)
        }
    }

}
