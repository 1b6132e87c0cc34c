package com.torleren.viewModel

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.view.MenuItem
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Sets icon tint for [MenuItem] icon.
 *
 * Supports all API levels.
 *
 * @see [android.view.MenuItem.setIconTintList]
 * @see [androidx.core.graphics.drawable.DrawableCompat.setTintList]
 *
 * @param  color: [ColorInt]
 */
public fun MenuItem.setIconTint(@ColorInt color: Int) {
    setIconTintListCompat(ColorStateList.valueOf(color))
}

/**
 * Sets icon tint list for [MenuItem] icon.
 *
 * Supports all API levels.
 *
 * @see [android.view.MenuItem.setIconTintList]
 * @see [androidx.core.graphics.drawable.DrawableCompat.setTintList]
 *
 * @param  tintList: [ColorStateList]
 */
public fun MenuItem.setIconTintListCompat(tintList: ColorStateList) {
    // From API 26 the menu item tints its own icon. Earlier versions tint the drawable itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        iconTintList = tintList
    } else {
        // icon!! throws when the item has no icon. mutate keeps the tint from spreading to other
        // users of the same resource drawable. The result is reassigned because wrap may return a
        // new drawable.
        icon = DrawableCompat.wrap(icon!!.mutate()).also { DrawableCompat.setTintList(it, tintList) }
    }
}

/**
 * Sets icon tint mode for [MenuItem] icon.
 *
 * Supports all API levels.
 *
 * @see [android.view.MenuItem.setIconTintMode]
 * @see [androidx.core.graphics.drawable.DrawableCompat.setTintMode]
 *
 * @param  mode: [PorterDuff.Mode]
 */
public fun MenuItem.setIconTintModeCompat(mode: PorterDuff.Mode) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        iconTintMode = mode
    } else {
        // Same pre-26 path as the tint list: mutate, wrap, set the mode, then reassign the icon.
        icon = DrawableCompat.wrap(icon!!.mutate()).also { DrawableCompat.setTintMode(it, mode) }
    }
}
