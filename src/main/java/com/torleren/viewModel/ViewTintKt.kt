/*
 * Sets background and image tints from a color int, a color resource or a ColorStateList, with
 * every variant routed through the list setters.
 */
package com.torleren.viewModel

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun setBackgroundTint(view: View, @ColorInt color: Int) {
    // One color becomes a list used for every state.
    setBackgroundTintList(view, ColorStateList.valueOf(color))
}

fun setBackgroundTintList(view: View, list: ColorStateList?) {
    view.backgroundTintList = list
}

fun setBackgroundTintRes(view: View, @ColorRes color: Int) {
    // The resource is resolved with the view's context, so themed color lists follow its theme.
    setBackgroundTintList(view, ContextCompat.getColorStateList(view.context, color))
}

/**
 * 以颜色资源设置背景着色.
 */
@JvmName("setBackgroundTintResOf")
fun View.setBackgroundTintRes(@ColorRes color: Int) = setBackgroundTintRes(this, color)

fun setImageTintList(view: ImageView, list: ColorStateList?) {
    view.imageTintList = list
}

fun setImageTintRes(view: ImageView, @ColorRes color: Int) {
    setImageTintList(view, ContextCompat.getColorStateList(view.context, color))
}
