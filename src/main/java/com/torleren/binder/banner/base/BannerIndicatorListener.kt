/*
 * Gives banner indicators a page-change listener whose callbacks all do nothing by default. init
 * and setData only forward to show and bind, so a subclass overrides just the hooks it uses.
 */
package com.torleren.binder.banner.base

import androidx.viewpager.widget.ViewPager

/**
 * Banner的指示器: 随页面滚动更新; [show]在持有者创建时调用一次, [bind]在每次绑定数据时调用。
 */
abstract class BannerIndicatorListener<T> : ViewPager.OnPageChangeListener {

    /** 显示并初始化指示器 */
    open fun show() {}

    /** 同[show] */
    fun init() = show()

    /** 按数据生成指示器 */
    open fun bind(flashes: List<T>?) {}

    /** 同[bind] */
    fun setData(flashes: List<T>?) = bind(flashes)

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}
}
