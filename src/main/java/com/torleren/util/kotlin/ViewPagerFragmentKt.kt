package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The fragment this pager shows at [position] (the current page by default), or null when it is
 * not created yet (or the adapter is no FragmentPagerAdapter). FragmentPagerAdapter tags its pages
 * "android:switcher:<pager id>:<item id>".
 */
fun ViewPager.findFragment(fragmentManager: FragmentManager, position: Int = currentItem): Fragment? {
    return when (val pagerAdapter = adapter) {
        is FragmentPagerAdapter ->
            fragmentManager.findFragmentByTag("android:switcher:$id:${pagerAdapter.getItemId(position)}")
        else -> null
    }
}
