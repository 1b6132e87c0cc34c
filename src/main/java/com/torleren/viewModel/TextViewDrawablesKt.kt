/*
 * Helpers that replace one compound drawable of a TextView while keeping the other three, plus
 * tinting and resource-id shortcuts. Each single-side setter first sets the new drawable's bounds
 * to its intrinsic size, because setCompoundDrawables and setCompoundDrawablesRelative draw with
 * whatever bounds the drawable already has. It then reads the current four drawables and writes
 * them back with one slot swapped. Left, top, right and bottom read compoundDrawables, start and
 * end read compoundDrawablesRelative, and both arrays are ordered left or start, top, right or
 * end, bottom.
 */
package com.torleren.viewModel

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.annotation.RequiresApi

/**
 * 设置TextView底部Drawable.
 */
fun setDrawableBottom(view: TextView, drawable: Drawable?) {
    setDrawableBoundsIntrinsic(drawable)
    // Slots are left, top, right, bottom; only slot 3 is replaced, the other three are written
    // back as they are.
    val drawables = view.compoundDrawables
    view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawable)
}

/**
 * 设置TextView结束Drawable.
 */
fun setDrawableEnd(view: TextView, drawable: Drawable?) {
    setDrawableBoundsIntrinsic(drawable)
    // Relative order is start, top, end, bottom, so slot 2 is the end side and follows layout
    // direction.
    val drawables = view.compoundDrawablesRelative
    view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawable, drawables[3])
}

/**
 * @deprecated use [setDrawableStart] insert
 */
@Deprecated("use setDrawableStart insert", ReplaceWith("setDrawableStart(drawable)", "com.torleren.viewModel.setDrawableStart"))
fun setDrawableLeft(view: TextView, drawable: Drawable?) {
    setDrawableBoundsIntrinsic(drawable)
    val drawables = view.compoundDrawables
    view.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
}

/**
 * @deprecated use [setDrawableEnd] insert
 */
@Deprecated(message = "use setDrawableEnd insert", replaceWith = ReplaceWith("setDrawableEnd(drawable)", "com.torleren.viewModel.setDrawableEnd"))
fun setDrawableRight(view: TextView, drawable: Drawable?) {
    setDrawableBoundsIntrinsic(drawable)
    val drawables = view.compoundDrawables
    view.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3])
}

/**
 * 设置TextView开始Drawable.
 */
fun setDrawableStart(view: TextView, drawable: Drawable?) {
    setDrawableBoundsIntrinsic(drawable)
    val drawables = view.compoundDrawablesRelative
    view.setCompoundDrawablesRelative(drawable, drawables[1], drawables[2], drawables[3])
}

/**
 * android6.0版本才加入此方法, 需要向后版本兼容.
 */
@JvmOverloads
fun setDrawableTintCompat(view: TextView, @ColorInt color: Int, skipTintList: Boolean = true) {
    // The native tint list is used only above API 23 and only when skipTintList is false; with the
    // default true, every call takes the manual path below, e.g. setDrawableTintCompat(view, red)
    // tints each drawable directly even on new devices.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !skipTintList) {
        view.compoundDrawableTintList = ColorStateList.valueOf(color)
    } else {
        val drawables = view.compoundDrawablesRelative
        // Each non-null drawable is tinted with setTint, and the array is written back so the view
        // picks up the change; empty slots stay null.
        for (index in drawables.indices) drawables[index] = drawables[index]?.tintDrawable(color)
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }
}

/**
 * 设置TextView顶部Drawable.
 */
fun setDrawableTop(view: TextView, drawable: Drawable?) {
    setDrawableBoundsIntrinsic(drawable)
    val drawables = view.compoundDrawables
    view.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3])
}

private fun setDrawableBoundsIntrinsic(drawable: Drawable?) {
    // A null drawable is skipped, so passing null simply empties that slot without touching
    // bounds.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
}

/**
 * Each default reads compoundDrawablesRelative afresh at call time, so omitted arguments keep the
 * view's current start, top, end and bottom drawables.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun setRelativeDrawables(
    view: TextView,
    d0: Drawable? = view.compoundDrawablesRelative[0],
    d1: Drawable? = view.compoundDrawablesRelative[1],
    d2: Drawable? = view.compoundDrawablesRelative[2],
    d3: Drawable? = view.compoundDrawablesRelative[3]
) {
    view.setCompoundDrawablesRelative(d0, d1, d2, d3)
}

/**
 * 以资源id设置TextView起始端的Drawable, 0表示不显示.
 */
fun TextView.setCompoundDrawableRes(drawableStartRes: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableStartRes, 0, 0, 0)

/**
 * 以资源id设置TextView左侧Drawable, 0表示移除.
 */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) =
    setDrawableLeft(this, if (resId == 0) null else ContextCompat.getDrawable(context, resId))

/**
 * 以资源id设置TextView右侧Drawable, 0表示移除.
 */
fun TextView.setDrawableRight(@DrawableRes resId: Int) =
    setDrawableRight(this, if (resId == 0) null else ContextCompat.getDrawable(context, resId))
