/*
 * Wraps LiveIndexJumpToTopFragment in a lazily initialised container and passes tab reselection
 * through to it.
 */
package com.torleren.ui.main.live

import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.MainTabReselectListener

class LiveIndexLazyFragment: LazyInitInnerFragment<LiveIndexJumpToTopFragment>(), MainTabReselectListener {
    override fun createInnerFragment(): LiveIndexJumpToTopFragment = LiveIndexJumpToTopFragment()
    override fun onTabReselected() {
        innerFragment.onTabReselected()
    }

}
