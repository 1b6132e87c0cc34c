package com.torleren.util.statistics

import analytics.dispatch.AnalyticsDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 页面统计监听器的基类：子类在 [manager] 中找到当前显示/离开的页面 Fragment 后，
 * 通过 [onPageStart]/[onPageEnd] 上报给统计分发器（与 ViewPager 内页面的上报走同一通道）。
 */
abstract class BaseStatisticsListener(protected val manager: FragmentManager) {

    /** [fragment] 成为当前显示的页面 */
    protected fun onPageStart(fragment: Fragment) {
        AnalyticsDispatcher.dispatchFragmentResume(fragment)
    }

    /** [fragment] 不再是当前显示的页面 */
    protected fun onPageEnd(fragment: Fragment) {
        AnalyticsDispatcher.dispatchFragmentPause(fragment)
    }
}
