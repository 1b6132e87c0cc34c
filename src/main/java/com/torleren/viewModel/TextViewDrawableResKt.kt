/*
 * Looks up the drawable for the id and passes it to setDrawableStart.
 */
package com.torleren.viewModel

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * 设置TextView开始位置的Drawable资源 (0 表示移除).
 */
fun TextView.setDrawableRes(@DrawableRes drawableRes: Int) {
    setDrawableStart(this, getDrawableOrNull(drawableRes))
}
