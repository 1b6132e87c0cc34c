/*
 * Lazily hosts a NewVipFeaturedFragment and forwards tab reselection to it.
 */
package com.torleren.ui.main.vip

import androidx.appcompat.app.AppCompatActivity
import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.MainTabReselectListener
import statusbar.StatusBarUtils

class MainVipFeaturedLazyFragment : LazyInitInnerFragment<NewVipFeaturedFragment>(),
    MainTabReselectListener {

    override fun createInnerFragment() = NewVipFeaturedFragment()

    override fun onTabReselected() {
        innerFragment.onTabReselected()
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes the host activity is an AppCompatActivity; any other activity throws
        // here.
        if (isVisible) {
            // 页面可见时重置ActionBar和状态栏样式
            requireActivity().run {
                (this as AppCompatActivity).setSupportActionBar(null)
                StatusBarUtils.setStatusBarLightMode(this, true)
            }
        }
    }
}
