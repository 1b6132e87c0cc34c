/*
 * Builds a three-tab pager of coupon lists for unused, used and expired coupons. Each tab is an
 * AssetsCouponListFragment. Each tab gets its tab index together with this fragment's block and
 * title, which are read only when that page's factory lambda runs.
 */
package com.torleren.ui.vip.newVip.assets

import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsCouponListFragment
import com.torleren.util.kotlin.KeyValueProperty
import com.torleren.view.FragmentInstancePagerAdapter

open class CommonAssetsFragment() : BaseAssetsFragment() {

    /**
     * The secondary constructor sets block and title, and createPagerAdapter reads them. The
     * no-argument constructor leaves both unset.
     */
    private var block: Int by KeyValueProperty("block")
    private var title: String by KeyValueProperty("title")

    constructor(block: Int, title: String) : this() {
        this.block = block
        this.title = title
    }

    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(childFragmentManager).apply {
            appendPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_unused)) {
                // The first argument is the tab index: 0 unused, 1 used, 2 expired, the same order
                // as the titles appended here.
                AssetsCouponListFragment.newInstance(0, block, title)
            }
            appendPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_used)) {
                AssetsCouponListFragment.newInstance(1, block, title)
            }
            appendPage(AssetsCouponListFragment::class.java, getString(R.string.couponTitle_expired)) {
                AssetsCouponListFragment.newInstance(2, block, title)
            }
        }
    }

}
