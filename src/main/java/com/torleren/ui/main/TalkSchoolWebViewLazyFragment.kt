/*
 * Wraps the talk-school fragment so it is created through createInnerFragment, and forwards tab
 * reselection to it.
 */
package com.torleren.ui.main

import com.torleren.base.fragment.LazyInitInnerFragment

class TalkSchoolWebViewLazyFragment : LazyInitInnerFragment<TalkSchoolWebViewFragment>(), MainTabReselectListener {
    override fun createInnerFragment(): TalkSchoolWebViewFragment {
        return TalkSchoolWebViewFragment()
    }

    override fun onTabReselected() {
        innerFragment.onTabReselected()
    }
}
