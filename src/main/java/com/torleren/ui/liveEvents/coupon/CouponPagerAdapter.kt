/*
 * Backs a three-page coupon pager with one list per coupon state: unused, used and expired. The
 * same index constants serve as page position, title key and the argument given to
 * CouponListFragment.newInstance, so page 1 builds a list created with 1 and titled with the used
 * string.
 */
package com.torleren.ui.liveEvents.coupon

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torleren.component_list.R

/**
 * Only the page on screen is moved to resumed; neighbouring pages the pager keeps stay at started.
 */
internal class CouponPagerAdapter(private val context: Context, fm: FragmentManager) :  FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val POSITION_UNUSED = 0
        const val POSITION_USED = 1
        const val POSITION_EXPIRED = 2
    }

    /**
     * Indexes outside 0..2 throw; getCount keeps the pager from asking for them.
     */
    override fun getItem(position: Int): BaseCouponListV2Fragment {
        return when (position) {
            POSITION_UNUSED -> CouponListFragment.newInstance(POSITION_UNUSED)
            POSITION_USED -> CouponListFragment.newInstance(POSITION_USED)
            POSITION_EXPIRED -> CouponListFragment.newInstance(POSITION_EXPIRED)
            else -> throw IndexOutOfBoundsException(position.toString())
        }
    }

    /**
     * Reports the fragment's own position so an existing list keeps its page after
     * notifyDataSetChanged; any other object gets the default answer.
     */
    override fun getItemPosition(`fragment`: Any): Int {
        return if (`fragment` is CouponListFragment) {
            `fragment`.position
        } else {
            super.getItemPosition(`fragment`)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            POSITION_UNUSED -> context.getString(R.string.couponTitle_unused)
            POSITION_USED -> context.getString(R.string.couponTitle_used)
            POSITION_EXPIRED -> context.getString(R.string.couponTitle_expired)
            else -> super.getPageTitle(position)
        }
    }

    override fun getCount() = 3

}
