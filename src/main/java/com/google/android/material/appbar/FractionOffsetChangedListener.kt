/*
 * Turns each AppBarLayout offset change into a 0 to 1 fraction measured against the collapsing
 * toolbar's scrollable height, stores it in expandedFraction, and then hands it to the subclass
 * through onExpandedFractionChanged. The fraction is 0 at offset 0 and reaches 1 once the bar has
 * scrolled through the whole range.
 */
package com.google.android.material.appbar

import androidx.annotation.CallSuper
import androidx.annotation.FloatRange
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import kotlin.math.abs

/**
 * 监听[AppBarLayout]的滑动变化, 计算收缩分数[expandedFraction].
 * @param collapsingToolbarLayout [CollapsingToolbarLayout]
 */
abstract class FractionOffsetChangedListener(
    private val collapsingToolbarLayout: CollapsingToolbarLayout
) : AppBarLayout.OnOffsetChangedListener {

    @FloatRange(from = 0.0, to = 1.0)
    var expandedFraction: Float = 0f
        private set

    /**
     * Subclasses that override this must call super, or expandedFraction stops updating and
     * onExpandedFractionChanged is never invoked.
     */
    @CallSuper
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val statusBarHeight = collapsingToolbarLayout.lastInsets?.systemWindowInsetTop ?: 0
        // Scrollable distance is the full height minus the minimum height and the top inset; e.g.
        // 600 - 168 - 72 = 360 px.
        val slideRange = collapsingToolbarLayout.height - ViewCompat.getMinimumHeight(collapsingToolbarLayout) - statusBarHeight
        // Offsets are zero or negative, so abs is used; with a range of 360, an offset of -180
        // gives 0.5 and -400 clamps to 1.
        expandedFraction = MathUtils.clamp(abs(verticalOffset) / slideRange.toFloat(), 0f, 1f)
        onExpandedFractionChanged(expandedFraction)
    }

    /**
     * 比例改变
     * @param expandedFraction 收缩比例，向上时为1，y轴完全居中为0.5f，到最底部为0. [FloatRange.from] 0 to 1
     */
    abstract fun onExpandedFractionChanged(@FloatRange(from = 0.0, to = 1.0) expandedFraction: Float)

}
