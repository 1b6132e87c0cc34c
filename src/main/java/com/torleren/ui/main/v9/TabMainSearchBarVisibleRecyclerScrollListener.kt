/*
 * Turns out-of-index scroll events into search-bar show or hide calls on the enclosing
 * TabMainFragment.
 */
package com.torleren.ui.main.v9

import androidx.fragment.app.Fragment
import com.torleren.util.kotlin.findFragmentOfType
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexListener

class TabMainSearchBarVisibleRecyclerScrollListener(private val fragment: Fragment) :
    RecyclerViewScrollPositionOutOfIndexListener() {
    override var scrollPosition: Int = -1

    override fun onPositionOutOfIndex(outOfIndex: Boolean) {
        // Events are ignored while the fragment is not visible.
        if (!fragment.isVisible) {
            return
        }

        // This does nothing if no TabMainFragment is found, or if it has more than one page.
        findFragmentOfType<TabMainFragment>(fragment)?.updateSearchBarVisibility(outOfIndex, true)
    }
}
