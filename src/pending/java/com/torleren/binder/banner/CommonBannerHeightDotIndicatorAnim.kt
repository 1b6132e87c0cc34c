/*
 * Drives a row of dot views from a ViewPager's page callbacks, so the dot for the current page is
 * twice as tall and in the active color. bindIndicators must run first: it stores pageCount and
 * fills the container with ImageViews, each holding its own GradientDrawable. onPageScrolled
 * splits the scroll fraction between the current dot and the next one, and onPageSelected snaps
 * every dot to fully on or fully off. Positions are reduced modulo pageCount, so a pager with more
 * positions than dots still maps each position onto a dot.
 */
package com.torleren.binder.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.FloatRange
import androidx.viewpager.widget.ViewPager
import app.common.util.color.ColorEvaluator
import app.common.widget.helper.ViewFactoryHelper
import t.d.a.h0

/**
 * 轮播banner的点指示器
 *
 * 处于选中状态的点的高度为未选中时的两倍，滑动过程中颜色和高度渐变过渡。
 */
class CommonBannerHeightDotIndicatorAnim(
    private val context: Context,
    private val indicatorContainer: ViewGroup
) : ViewPager.OnPageChangeListener {

    /**
     * 点指示器尺寸
     */
    private val dotSize: Int = h0.h(context, 4)

    /**
     * 未选择状态的点的颜色
     */
    private val inactiveColor = 0xFFBBBBBB.toInt()  // Unchecked

    /**
     * 处于选择状态的点的颜色
     */
    private val activeColor = 0xFFFFAD2C.toInt()    // Checked

    /**
     * 页面个数
     */
    private var pageCount: Int = 1

    /**
     * A null list keeps pageCount at 1, while an empty list sets it to 0, which makes both page
     * callbacks return at once.
     */
    fun bindIndicators(content: List<*>?) {
        // 更新页数。
        pageCount = content?.run { size } ?: 1
        ViewFactoryHelper.Companion.bindChildren(
            indicatorContainer,
            content,
            object : ViewFactoryHelper.ItemViewFactory<ViewGroup, Any?> {
                override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
                    return ImageView(context).apply {
                        // Every dot gets a separate drawable because updateDotAppearance mutates
                        // the color and bounds of each one independently.
                        setImageDrawable(createDotDrawable())
                        scaleType = ImageView.ScaleType.FIT_XY
                    }
                }

                override fun canReuse(view: View): Boolean {
                    return view is ImageView
                }

                override fun bindView(view: View, bean: Any?) {
                }
            }
        )
    }

    /**
     * 根据滑动过程中的滚动偏移更新底部指示器的对应位置点的颜色和高度
     *
     * @param position Int 当前页面position
     * @param positionOffset Float 当前页面左右滚动的偏移1F->0F  position + 1滚动的偏移0F->1F
     * @param positionOffsetPixels Int
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 当前页面positionOffset改变
        if (pageCount == 0 || positionOffset == 0F || positionOffset == 1F) return
        // 取模得到对应的指示点
        val currentIndex = position % pageCount
        // getChildAt returns null for an index outside the container, so a missing dot is skipped.
        // With three dots, position 5 and offset 0.25, dot 2 gets 0.75 and index 3 is skipped.
        indicatorContainer.getChildAt(currentIndex)?.let { updateDotAppearance(it, 1 - positionOffset) }
        indicatorContainer.getChildAt(currentIndex + 1)?.let { updateDotAppearance(it, positionOffset) }
    }

    override fun onPageSelected(position: Int) {
        // 页面改变
        if (pageCount == 0) return
        // With three dots, position 7 selects dot 1.
        val currentIndex = position % pageCount
        for (index in 0 until indicatorContainer.childCount) {
            // Every dot is reset, which clears any partial state left behind by onPageScrolled.
            updateDotAppearance(indicatorContainer.getChildAt(index), if (index == currentIndex) 1F else 0F)
        }
    }

    /**
     * Nothing depends on the scroll state; the other two callbacks do all the updates.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Offset 0 is the unselected look and offset 1 is the selected look. Color and height both
     * come from the same fraction, so they change together.
     */
    private fun updateDotAppearance(dotView: View, @FloatRange(from = 0.0, to = 1.0) positionOffset: Float) {
        val drawable = (dotView as ImageView).drawable as GradientDrawable
        // 更新背景填充颜色
        drawable.setColor(ColorEvaluator.evaluate(inactiveColor, activeColor, positionOffset))
        // 选中时的高度为dotSize * 2
        val bottom = (dotSize * (1 + positionOffset)).run { toInt() }
        // 更新高度
        drawable.bottom = bottom
        // The bounds alone do not resize the ImageView. The intrinsic size set here is what its
        // next measure reads after requestLayout, for example a height of 1.5 × dotSize at offset
        // 0.5.
        drawable.setSize(dotSize, bottom)
        // 刷新生效
        dotView.invalidateDrawable(drawable)
        dotView.requestLayout()
    }

    /**
     * 创建点的基础Drawable
     *
     * @return GradientDrawable
     */
    private fun createDotDrawable(): GradientDrawable {
        // The drawable starts in the unselected state, a dotSize square in inactiveColor. A corner
        // radius of dotSize is more than half the side, so the square is drawn as a round dot.
        return GradientDrawable().apply {
            // 设置尺寸
            setSize(dotSize, dotSize)
            // 设置大小，用于给drawable.bottom赋值
            setBounds(0, 0, dotSize, dotSize)
            // 设置形状为矩形，由圆角形成圆点
            shape = GradientDrawable.RECTANGLE
            // 设置圆角弧度
            cornerRadius = dotSize.toFloat()
            // 设置填充颜色
            setColor(inactiveColor)
        }
    }

    /**
     * The setter keeps left, top and right and replaces only bottom. Inside run, left, top and
     * right are read from the Rect, while setBounds resolves to the Drawable receiver because Rect
     * has no such method.
     */
    private var Drawable.bottom: Int
        get() = bounds.bottom
        set(value) {
            bounds.run {
                setBounds(left, top, right, value)
            }
        }

}
