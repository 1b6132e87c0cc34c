/*
 * Looks up the fragment that a FragmentPagerAdapter has added for a page, by the tag that adapter
 * gives it.
 */
package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 找到[FragmentPagerAdapter]在[position]处已添加的Fragment（按其"android:switcher:<pagerId>:<itemId>"标签），未创建时为null。
 */
fun ViewPager.findPagerFragment(fragmentManager: FragmentManager, position: Int): Fragment? {
    // Falls back to the position, which is what FragmentPagerAdapter's default getItemId returns.
    val itemId = (adapter as? FragmentPagerAdapter)?.getItemId(position) ?: position.toLong()
    // Example: a pager with id 42 and item id 3 looks up the tag android:switcher:42:3.
    return fragmentManager.findFragmentByTag("android:switcher:$id:$itemId")
}
