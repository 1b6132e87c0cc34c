/*
 * Builds the red-envelope assets pager with three tabs: unused, used and expired. Every tab is a
 * MyItemRedEnvelopeFragment, and they differ only in the tab index passed to newInstance.
 */
package com.torleren.ui.vip.newVip.assets

import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.ui.redenvelope.MyItemRedEnvelopeFragment
import com.torleren.view.FragmentInstancePagerAdapter

class AssetsRedEnvelopeFragment : BaseAssetsFragment() {
    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(childFragmentManager).apply {
            // All three pages share MyItemRedEnvelopeFragment.assetsEmptyIcon as their empty-state
            // icon. The first argument 0, 1 or 2 follows the order of the titles added here.
            addFragment(
                fragmentClass = MyItemRedEnvelopeFragment::class.java,
                title = getString(R.string.couponTitle_unused),
                arguments = { MyItemRedEnvelopeFragment.newInstance(0, MyItemRedEnvelopeFragment.assetsEmptyIcon) }
            )
            addFragment(
                fragmentClass = MyItemRedEnvelopeFragment::class.java,
                title = getString(R.string.couponTitle_used),
                arguments = { MyItemRedEnvelopeFragment.newInstance(1, MyItemRedEnvelopeFragment.assetsEmptyIcon) }
            )
            addFragment(
                fragmentClass = MyItemRedEnvelopeFragment::class.java,
                title = getString(R.string.couponTitle_expired),
                arguments = { MyItemRedEnvelopeFragment.newInstance(2, MyItemRedEnvelopeFragment.assetsEmptyIcon) }
            )
        }
    }
}
