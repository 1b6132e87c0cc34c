/*
 * Resolves a drawable resource id for a TextView and passes the result to the same-named function
 * that takes a Drawable.
 */
package com.torleren.viewModel

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 以资源 id 设置 TextView（含 CheckBox）的复合 Drawable；0 表示移除
 */
object CheckBoxBindings {

    @JvmStatic
    fun setDrawableStart(view: TextView, @DrawableRes drawableRes: Int) {
        // Id 0 is not looked up; it is passed on as null.
        setDrawableStart(view, if (drawableRes == 0) null else ContextCompat.getDrawable(view.context, drawableRes))
    }

    @JvmStatic
    fun setDrawableTop(view: TextView, @DrawableRes drawableRes: Int) {
        setDrawableTop(view, if (drawableRes == 0) null else ContextCompat.getDrawable(view.context, drawableRes))
    }
}
