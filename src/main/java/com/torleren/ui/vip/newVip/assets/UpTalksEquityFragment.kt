/*
 * Builds the pager for the UpTalks equity screen: three coupon-list tabs that share block 4 and
 * the title "UpTalks权益". The tabs differ only in the status argument, 0, 1 and 2, which the tab
 * comments label unused, used and expired; each tab's label comes from a string resource.
 */
package com.torleren.ui.vip.newVip.assets

import androidx.viewpager.widget.PagerAdapter
import com.torleren.component_list.R
import com.torleren.ui.vip.newVip.assets.giveAway.AssetsCouponListFragment
import com.torleren.view.FragmentInstancePagerAdapter

//UpTalks权益
internal class UpTalksEquityFragment : BaseAssetsFragment() {
    override fun createPagerAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(
            childFragmentManager
        ).apply {
            //未使用
            appendPage(
                AssetsCouponListFragment::class.java, getString(R.string.couponTitle_unused)
            ) {
                // The status here (0, then 1 and 2 below) is what the list sends to the coupon
                // API, so each tab label must stay paired with its status.
                AssetsCouponListFragment.newInstance(
                    0,
                    4,
                    "UpTalks权益"
                )
            }
            //已使用
            appendPage(
                AssetsCouponListFragment::class.java, getString(R.string.couponTitle_used)
            ) {
                AssetsCouponListFragment.newInstance(
                    1,
                    4,
                    "UpTalks权益"
                )
            }
            //已失效
            appendPage(
                AssetsCouponListFragment::class.java, getString(R.string.couponTitle_expired)
            ) {
                AssetsCouponListFragment.newInstance(
                    2,
                    4,
                    "UpTalks权益"
                )
            }
        }
    }
}
