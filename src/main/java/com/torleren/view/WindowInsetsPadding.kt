package com.torleren.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps views clear of the system bars: the insets are added to the view's own padding or margin,
 * as they were when the helper was attached, each time the window insets change.
 */
object WindowInsetsPadding {

    /** Calls [listener] with the system bar (and cutout) insets whenever they change. */
    fun attachInsetsListener(view: View, listener: (View, Int, Int, Int, Int) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            listener(v, bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Top padding = the view's original top padding + the status bar height. */
    fun applyTopPaddingInsets(view: View) {
        val top = view.paddingTop
        attachInsetsListener(view) { v, _, insetTop, _, _ ->
            v.setPadding(v.paddingLeft, top + insetTop, v.paddingRight, v.paddingBottom)
        }
    }

    /** Top margin = the view's original top margin + the status bar height. */
    fun applyTopMarginInsets(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val top = params.topMargin
        attachInsetsListener(view) { v, _, insetTop, _, _ ->
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = top + insetTop
                v.layoutParams = it
            }
        }
    }
}
