package com.torleren.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Retrieve dimensional for a particular resource ID or return 0 for
 * invalid resource.
 */
fun View.getDimensionPixelSizeOrZero(@DimenRes dimenRes: Int): Int = if (dimenRes == 0) 0 else resources.getDimensionPixelSize(dimenRes)

/**
 * Retrieve drawable for a particular resource ID or return null for
 * invalid resource.
 */
fun View.getDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? = if (drawableRes == 0) null else ContextCompat.getDrawable(context, drawableRes)

/**
 * Tint the drawable with specific color.
 * @param tint the color to tint
 */
fun Drawable.tintDrawable(@ColorInt tint: Int): Drawable? = apply { setTint(tint) }
