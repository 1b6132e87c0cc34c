package com.torleren.util.kotlin

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * The fragment a FragmentStateAdapter shows at the current page: the adapter tags it "f" + item id.
 */
fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    val itemId = adapter?.getItemId(currentItem) ?: return null
    return fragmentManager.findFragmentByTag("f$itemId")
}
