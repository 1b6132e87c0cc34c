package com.torleren.viewModel

import android.widget.Checkable
import androidx.viewpager.widget.ViewPager

/**
 * 使 [idsInRadioGroup] 中的 [Checkable] 各自对应 ViewPager 的每页状态, 可作为指标控件.
 * @param idsInRadioGroup 使用 [Checkable] 容器, 它有着这样的含义: [idsInRadioGroup] 中的每个元素, 都各自对应着 ViewPager 的每页状态.
 */
class ViewPagerRadioGroupIndicatorListener<T : Checkable>(private val idsInRadioGroup: Array<T>) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * Exactly one item is checked, the one whose index equals position. A position outside the
     * array leaves every item unchecked.
     */
    override fun onPageSelected(position: Int) = idsInRadioGroup.forEachIndexed { index, checkable -> checkable.isChecked = index == position }

    override fun onPageScrollStateChanged(state: Int) = Unit

}
