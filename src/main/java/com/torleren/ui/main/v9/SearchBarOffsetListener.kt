package com.torleren.ui.main.v9

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.b_2

class SearchBarOffsetListener(
    layout: CollapsingToolbarLayout,
    private val controller: SearchBarAnimController,
    private val swipeRefreshLayout: SwipeRefreshLayout,
) : b_2(layout) {

    /**
     * Every offset change also moves the search bar margins.
     */
    override fun c(offset: Float) {
        controller.updateMargins(offset)
        // Pull-to-refresh works only when the offset is exactly 0.
        swipeRefreshLayout.isEnabled = offset == 0f
    }
}
