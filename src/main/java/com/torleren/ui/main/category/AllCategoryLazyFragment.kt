/*
 * Wraps AllCategoryFragment in a lazily created inner fragment and forwards tab reselection to it.
 */
package com.torleren.ui.main.category

import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.MainTabReselectListener

class AllCategoryLazyFragment : LazyInitInnerFragment<AllCategoryFragment>(), MainTabReselectListener {

    override fun createInnerFragment() = AllCategoryFragment()

    override fun onTabReselected() {
        innerFragment.onTabReselected()
    }
}
