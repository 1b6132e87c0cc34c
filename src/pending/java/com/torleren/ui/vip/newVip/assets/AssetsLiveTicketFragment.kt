/*
 * Builds the live-coupon assets pager with three tabs: unused, used and expired. Each tab passes
 * its index, the value 5 and the label "直播券" to its page's newInstance.
 */
package com.torleren.ui.vip.newVip.assets

import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter

class AssetsLiveTicketFragment : BaseAssetsFragment() {

    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(childFragmentManager).apply {
            // Only the unused tab uses ItemsAssetsPreferentialLiveFragment. Tabs 1 and 2 fall back
            // to the general ItemsAssetsPreferentialFragment with the same 5 and label, so a
            // change to either must be checked in both classes.
            addFragment(
                fragmentClass = ItemsAssetsPreferentialLiveFragment::class.java,
                title = getString(R.string.couponTitle_unused),
                arguments = { ItemsAssetsPreferentialLiveFragment.newInstance(0, 5, "直播券") }
            )
            addFragment(
                fragmentClass = ItemsAssetsPreferentialFragment::class.java,
                title = getString(R.string.couponTitle_used),
                arguments = { ItemsAssetsPreferentialFragment.newInstance(1, 5, "直播券") }
            )
            addFragment(
                fragmentClass = ItemsAssetsPreferentialFragment::class.java,
                title = getString(R.string.couponTitle_expired),
                arguments = { ItemsAssetsPreferentialFragment.newInstance(2, 5, "直播券") }
            )
        }
    }

}
