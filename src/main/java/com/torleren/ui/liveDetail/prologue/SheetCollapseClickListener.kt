/*
 * Collapses the given bottom sheet whenever the view this listener is attached to is clicked.
 */
package com.torleren.ui.liveDetail.prologue

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SheetCollapseClickListener(private val behavior: BottomSheetBehavior<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
