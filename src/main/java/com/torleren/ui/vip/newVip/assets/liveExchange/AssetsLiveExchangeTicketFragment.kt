/*
 * Builds the three-tab pager for live tickets: unused, used and expired. Each tab is a list
 * fragment given status 0, 1 or 2 and the same title. Only the unused tab uses the subclass that
 * reloads on every resume. The status also picks the row colors and time label in the binder.
 */
package com.torleren.ui.vip.newVip.assets.liveExchange

import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.ui.vip.newVip.assets.BaseAssetsFragment
import com.torleren.view.FragmentInstancePagerAdapter

class AssetsLiveExchangeTicketFragment: BaseAssetsFragment() {

    override fun createPagerAdapter(): PagerAdapter = FragmentInstancePagerAdapter(childFragmentManager).apply {
        // 未使用
        appendPage(
            LiveExchangePreferentialUnusedFragment::class.java,
            getString(R.string.couponTitle_unused)
        ) { LiveExchangePreferentialUnusedFragment.newInstance(0, "直播券") }
        // 已使用
        appendPage(
            LiveExchangePreferentialFragment::class.java,
            getString(R.string.couponTitle_used)
        ) { LiveExchangePreferentialFragment.newInstance(1, "直播券") }
        // 已过期
        appendPage(
            LiveExchangePreferentialFragment::class.java,
            getString(R.string.couponTitle_expired)
        ) { LiveExchangePreferentialFragment.newInstance(2, "直播券") }
    }

}
