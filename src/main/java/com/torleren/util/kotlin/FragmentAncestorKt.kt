package com.torleren.util.kotlin

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * The nearest enclosing parent fragment of type [T] (the fragment itself excluded), or null.
 */
inline fun <reified T> findFragmentOfType(fragment: Fragment): T? {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is T) return parent
        parent = parent.parentFragment
    }
    return null
}

/**
 * The nearest of this fragment's parent fragments, or else its activity, that is a [T]; null when
 * none is.
 */
inline fun <reified T> Fragment.findAncestor(): T? =
    findFragmentOfType<T>(this) ?: activity as? T

/**
 * The fragment a FragmentStateAdapter shows at the current page: the adapter tags it "f" + item id.
 */
fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    val itemId = adapter?.getItemId(currentItem) ?: return null
    return fragmentManager.findFragmentByTag("f$itemId")
}

/**
 * Parses "#RRGGBB" / "#AARRGGBB" (or a colour name); null when the text is no colour.
 */
fun String.parseArgb(): Int? = try {
    Color.parseColor(trim())
} catch (e: IllegalArgumentException) {
    null
}
