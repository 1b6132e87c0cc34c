/*
 * Exposes each margin of a View as a read-write pixel property that works directly on its layout
 * params. Getters return 0 and setters do nothing when the params carry no margins, both logging a
 * warning under TAG. updateLayoutParamsIf lets a caller edit typed params and reassigns them only
 * when the edit reports a change.
 */
package com.torleren.viewModel

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.torleren.util.LogDispatcher

private const val TAG = "KW_ViewLayoutSetter"

var View.marginStart: Int
    /**
     * Reads the relative start margin through MarginLayoutParamsCompat.
     */
    @Px get() = when (val lp = layoutParams) {
        is ViewGroup.MarginLayoutParams -> MarginLayoutParamsCompat.getMarginStart(lp)
        else -> {
            LogDispatcher.warn(TAG, "marginStart: unknown layoutParams type: ${lp.javaClass}")
            0
        }
    }
    set(@Px px) {
        when (val lp = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // The left margin is always written, and the relative start margin only when the
                // params already use relative margins, keeping both in step.
                lp.setMargins(px, lp.topMargin, lp.rightMargin, lp.bottomMargin)
                if (lp.isMarginRelative()) {
                    lp.marginStart = px
                }
            }
            else -> {
                LogDispatcher.warn(TAG, "marginStart: unknown layoutParams type: ${lp.javaClass}")
            }
        }
    }

var View.marginEnd: Int
    @Px get() = when (val lp = layoutParams) {
        is ViewGroup.MarginLayoutParams -> MarginLayoutParamsCompat.getMarginEnd(lp)
        else -> {
            LogDispatcher.warn(TAG, "marginEnd: unknown layoutParams type: ${lp.javaClass}")
            0
        }
    }
    set(@Px px) {
        when (val lp = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // Mirrors marginStart: the right margin is always written, the relative end margin
                // only when relative margins are in use.
                lp.setMargins(lp.leftMargin, lp.topMargin, px, lp.bottomMargin)
                if (lp.isMarginRelative()) {
                    lp.marginEnd = px
                }
            }
            else -> {
                LogDispatcher.warn(TAG, "marginEnd: unknown layoutParams type: ${lp.javaClass}")
            }
        }
    }

var View.marginTop: Int
    @Px get() = when (val lp = layoutParams) {
        is ViewGroup.MarginLayoutParams -> lp.topMargin
        is ConstraintLayout.LayoutParams -> lp.topMargin
        else -> {
            LogDispatcher.warn(TAG, "marginTop: unknown layoutParams type: ${lp.javaClass}")
            0
        }
    }
    set(@Px px) {
        when (val lp = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                // Top and bottom have no relative form, so setMargins alone covers them.
                lp.setMargins(lp.leftMargin, px, lp.rightMargin, lp.bottomMargin)
            }
            is ConstraintLayout.LayoutParams ->
                lp.topMargin = px
            else -> {
                LogDispatcher.warn(TAG, "marginTop: unknown layoutParams type: ${lp.javaClass}")
            }
        }
    }

var View.marginBottom: Int
    @Px get() = when (val lp = layoutParams) {
        is ViewGroup.MarginLayoutParams -> lp.bottomMargin
        is ConstraintLayout.LayoutParams -> lp.bottomMargin
        else -> {
            LogDispatcher.warn(TAG, "marginBottom: unknown layoutParams type: ${lp.javaClass}")
            0
        }
    }
    set(@Px px) {
        when (val lp = layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, px)
            }
            is ConstraintLayout.LayoutParams ->
                lp.bottomMargin = px
            else -> {
                LogDispatcher.warn(TAG, "marginBottom: unknown layoutParams type: ${lp.javaClass}")
            }
        }
    }

/**
 * [update]返回true时重新设置layoutParams, 将更新应用到View
 * @param update 更新Lp
 */
inline fun <reified Lp : ViewGroup.LayoutParams> View.updateLayoutParamsIf(update: (Lp) -> Boolean) {
    // The cast throws if the params are absent or of another type, so Lp must match the params
    // class the view holds.
    val lp = layoutParams as Lp
    if (update(lp)) {
        // Reassigning the same object calls setLayoutParams, which requests a new layout; a false
        // return skips that.
        layoutParams = layoutParams
    }
}
