@file:JvmName("ImageViewResKt")
package com.torleren.viewModel

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * 使用 [url] 填充 ImageView, [default] 为占位/出错时的图片资源 (0 表示没有).
 */
fun ImageView.setImageUrlOrRes(url: String?, @DrawableRes default: Int) {
    setImageUrlOrRes(this, url, default)
}

/**
 * 设置TextView开始位置的Drawable资源 (0 表示移除).
 */
fun TextView.setDrawableRes(@DrawableRes drawableRes: Int) {
    setDrawableStart(this, getDrawableOrNull(drawableRes))
}
