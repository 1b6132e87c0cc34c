package com.torleren.widget

import android.view.MenuItem

/**
 * Shows the icon of the menu item that [menuItem] gives (it may be created later than this
 * listener) once the list has scrolled past the watched index, and hides it (fully transparent)
 * while that index is in view.
 */
class RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(
    private val menuItem: () -> MenuItem?,
) : RecyclerViewScrollPositionOutOfIndexListener() {

    /** Watches [index] from now on; -1 watches none. */
    fun updateIndex(index: Int) {
        scrollPosition = index
    }

    override fun onOutOfIndexChanged(isShow: Boolean) {
        menuItem()?.icon?.alpha = if (isShow) 255 else 0
    }
}
