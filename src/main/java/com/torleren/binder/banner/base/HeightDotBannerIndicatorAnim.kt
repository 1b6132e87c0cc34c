/*
 * Draws one rounded dot per banner item inside a LinearLayout and animates the dots as the pager
 * moves. A selected dot is tinted toward selectedColor and stretched up to twice its height. bind
 * records dotCount and fills the layout with ImageView dots through AsyncViewInflater. show spaces
 * the dots with a transparent divider. onPageScrolled blends the current dot and the next one by
 * the scroll offset. onPageSelected then sets every child to either full or zero progress.
 */
package com.torleren.binder.banner.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.FloatRange
import com.torleren.util.kotlin.evaluateColor
import com.torleren.view.asyncinflater.AsyncViewInflater
import density.DensityUtils

/** 高亮小点 */
open class HeightDotBannerIndicatorAnim<Flash>(private val context: Context, private val indicator: LinearLayout, private val selectedColor: Int = 0xFF0CFFFC.toInt(), private val normalColor: Int = 0xFFBBBBBB.toInt()) : BannerIndicatorListener<Flash>() {

    /**
     * A null list gives 1 and an empty list gives 0; both page handlers return early on 0, which
     * avoids a modulo by zero.
     */
    var dotCount = 1
        private set
    /**
     * This is 4dp in pixels. It is the width of every dot and the dot's height at progress 0.
     */
    private val dotSize = DensityUtils.dp2px(context, 4f)

    override fun show() {
        indicator.visibility = View.VISIBLE
        indicator.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable()
        drawable.setColor(Color.TRANSPARENT)
        // The divider is 3dp wide and 0 high, so it only adds space between dots and draws
        // nothing.
        drawable.setBounds(0, 0, DensityUtils.dp2px(indicator.context, 3f), 0)
        drawable.setSize(DensityUtils.dp2px(indicator.context, 3f), 0)
        indicator.dividerDrawable = drawable
    }

    override fun bind(flashes: List<Flash>?) {
        dotCount = flashes?.size ?: 1
        AsyncViewInflater.inflateViewsWithAdapter(
            indicator, flashes, object : AsyncViewInflater.InflatingAdapter<LinearLayout, Flash> {
                override fun createView(inflater: LayoutInflater, parent: LinearLayout): View = ImageView(context).apply {
                    setImageDrawable(createDotDrawable())
                    scaleType = ImageView.ScaleType.FIT_XY
                }

                // Every dot is the same, so no model data is bound to a view.
                override fun bindView(view: View, model: Flash) = Unit

                // Only ImageViews are reused, because setDotProgress casts each child to
                // ImageView.
                override fun canReuse(view: View): Boolean = view is ImageView
            }
        )
    }

    /**
     * @param progress 0.0f ~ 1.0f
     */
    protected fun setDotProgress(view: View, @FloatRange(from = 0.0, to = 1.0) progress: Float) {
        val imageView = view as ImageView
        // The cast relies on the drawable made by createDotDrawable; any other drawable here
        // throws.
        val drawable = imageView.drawable as GradientDrawable
        drawable.setColor(evaluateColor(normalColor, selectedColor, progress))
        // Height runs from dotSize to 2×dotSize. Example: with dotSize 8 and progress 0.5, the
        // height is 12.
        val dotHeight = (dotSize * (1 + progress)).toInt()
        // Both the bounds and the intrinsic size change. requestLayout then makes the ImageView
        // measure itself again at the new height.
        drawable.bottom = dotHeight
        drawable.setSize(dotSize, dotHeight)
        imageView.invalidateDrawable(drawable)
        imageView.requestLayout()
    }

    /**
     * @return one dot drawable
     */
    private fun createDotDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setSize(dotSize, dotSize)
        drawable.setBounds(0, 0, dotSize, dotSize)
        drawable.shape = GradientDrawable.RECTANGLE
        // A radius equal to the dot size keeps the ends fully rounded at every height.
        drawable.cornerRadius = dotSize.toFloat()
        drawable.setColor(normalColor)

        return drawable

    }

    /**
     * The setter changes only the bottom edge and keeps left, top and right as they were.
     */
    private var Drawable.bottom: Int
        get() = bounds.bottom
        set(value) {
            val bounds = bounds
            setBounds(bounds.left, bounds.top, bounds.right, value)
        }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float,
                                positionOffsetPixels: Int) {
        if (dotCount == 0) return
        // Resting offsets are skipped; onPageSelected sets the final state.
        if (positionOffset == 0f || positionOffset == 1f) return
        // Example: with dotCount 4, position 5 and offset 0.25, index is 1. Child 1 gets progress
        // 0.75 and child 2 gets 0.25.
        val index = position % dotCount
        val curView = indicator.getChildAt(index)
        curView?.let {
            setDotProgress(it, 1 - positionOffset)
        }
        // For the last dot, index+1 is past the children. getChildAt then returns null and nothing
        // more is changed.
        val nextView = indicator.getChildAt(index + 1)
        nextView?.let { setDotProgress(it, positionOffset) }
    }

    override fun onPageSelected(position: Int) {
        if (dotCount == 0) return
        val index = position % dotCount
        var i = 0
        val count = indicator.childCount
        // The loop covers the actual child count, not dotCount.
        while (i < count) {
            val child = indicator.getChildAt(i)
            if (i == index) {
                setDotProgress(child, 1f)
            } else {
                setDotProgress(child, 0f)
            }
            i++
        }
    }
}
