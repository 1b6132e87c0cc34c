/*
 * Draws one ImageView dot per page in a LinearLayout and marks the current one through the view's
 * selected state, which the dot drawable can style. Spacing comes from a transparent divider set
 * in updateDividers. updateCount rebuilds the dots through AsyncViewInflater, reusing existing
 * ImageViews, and updateSelection flips the selected flags. Subclasses can remap positions by
 * overriding selectedPosition, which both the dot count and the selection pass through.
 */
package com.torleren.binder.sublist

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import com.torleren.component_list.R
import com.torleren.view.asyncinflater.AsyncViewInflater
import density.DensityUtils

/**
 * 线性指示器
 *
 * @param enabled 是否启用指示器。
 */
open class LinearIndicator(
    /**
     * 用于展示指示器的容器，根据数据个数调整指示器数量。
     */
    val llIndicator: LinearLayout,
    val enabled: Boolean
) : SublistIndicatorListener {

    override fun isEnabled(): Boolean = enabled

    /**
     * 更新分割线显示；未启用时隐藏容器。
     */
    override fun updateDividers() {
        if (!isEnabled()) {
            llIndicator.isVisible = false
        } else {
            llIndicator.dividerDrawable = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                // A 4dp-wide transparent shape drawn between children gives even gaps between the
                // dots.
                setBounds(0, 0, DensityUtils.dp2px(llIndicator.context, 4.0f), 0)
                setSize(DensityUtils.dp2px(llIndicator.context, 4.0f), 0)
            }
            llIndicator.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * 指示当前点亮的指示器下标。
     */
    protected open fun selectedPosition(itemCount: Int, firstVisibleItemPosition: Int): Int {
        return firstVisibleItemPosition
    }

    /**
     * 计算选中位置，并更新显示。
     */
    override fun updateSelection(itemCount: Int, firstVisibleItemPosition: Int) {
        val selectedPosition = selectedPosition(itemCount, firstVisibleItemPosition)
        llIndicator.forEachIndexed { index, child ->
            val selected = index == selectedPosition
            // Only dots whose state changes are touched, and requestLayout lets each one
            // re-measure afterwards. A selected position past the last dot leaves none selected.
            if (child.isSelected != selected) {
                child.isSelected = selected
                child.requestLayout()
            }
        }
    }

    /**
     * 更新数量显示。
     */
    override fun updateCount(itemCount: Int) {
        //计算应该显示到下标是多少。
        val selectedPosition = selectedPosition(itemCount, itemCount - 1)
        //每个元素对应一个指示器ImageView
        val list = arrayOfNulls<Any>(selectedPosition + 1)
        //按数量生成指示器ImageView。
        AsyncViewInflater.inflateViewsWithAdapter(llIndicator, list.asIterable(), IndicatorViewFactory())
        // With the default mapping, 5 items give last index 4, five dots and a visible row. A
        // single item gives index 0 and one dot, and the row is hidden.
        llIndicator.isVisible = selectedPosition != 0
    }

    /**
     * 用于创建指示器View。
     */
    class IndicatorViewFactory : AsyncViewInflater.InflatingAdapter<LinearLayout, Any?> {

        /**
         * Any existing ImageView can be reused as a dot. bindView has nothing to set because every
         * dot looks the same until it is selected.
         */
        override fun canReuse(view: View): Boolean {
            return view is ImageView
        }

        override fun bindView(view: View, data: Any?) {
        }

        override fun createView(inflater: LayoutInflater, parent: LinearLayout): View {
            return ImageView(parent.context).apply {
                setImageResource(R.drawable.main_talkers_banner_indicator)
                scaleType = ImageView.ScaleType.FIT_XY
            }
        }
    }
}
