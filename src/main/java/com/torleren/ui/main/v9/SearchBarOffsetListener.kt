/*
 * Sends the app bar's expanded fraction to the search bar controller for its margins. It also lets
 * pull-to-refresh work only when that fraction is exactly 0, so refreshing cannot start in any
 * other position.
 */
package com.torleren.ui.main.v9

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.FractionOffsetChangedListener

class SearchBarOffsetListener(
    layout: CollapsingToolbarLayout,
    private val controller: SearchBarAnimController,
    private val swipeRefreshLayout: SwipeRefreshLayout,
) : FractionOffsetChangedListener(layout) {

    override fun onExpandedFractionChanged(offset: Float) {
        controller.updateMargins(offset)
        swipeRefreshLayout.isEnabled = offset == 0f
    }
}
