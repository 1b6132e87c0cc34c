/*
 * Base RecyclerView holder with a typed item slot and shortcuts for dimensions, colors, drawables,
 * strings and dp or sp to pixel conversion. Binding code in subclasses can use them to read
 * resources without looking up a context.
 */
package com.torleren.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils

/**
 *  视图缓存类.
 */
open class ViewHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Stays null until setItem is called. Open so subclasses can keep the item elsewhere.
     */
    open var item: T? = null

    /**
     * All resource and unit helpers resolve through context, so an override of it changes
     * what every helper uses.
     */
    fun getDimenPixelSize(@DimenRes resource: Int) = DensityUtils.getDimensionPixelSize(context, resource)

    fun getDimen(@DimenRes resource: Int) = DensityUtils.getDimension(context, resource)

    fun dpToPx(dp: Float) = DensityUtils.dp2px(context, dp)

    fun dpToPxInt(dp: Float) = DensityUtils.dp2pxInt(context, dp)

    @ColorInt
    fun getColor(@ColorRes color: Int) = ContextCompat.getColor(context, color)

    fun getColorStateList(@ColorRes color: Int): ColorStateList? = ContextCompat.getColorStateList(context, color)

    /**
     * Defaults to the item view's context and is read on each access rather than cached.
     */
    open val context: Context get() = itemView.context

    fun getDrawable(@DrawableRes resource: Int): Drawable? = ContextCompat.getDrawable(context, resource)

    /**
     * Both string helpers format through Context.getString with String.format rules. The nullable
     * variant below also accepts null arguments, which a %s placeholder prints as the text null.
     */
    fun getString(@StringRes resource: Int, vararg formatArgs: Any) = context.getString(resource, *formatArgs)

    fun getStringWithNullableArgs(@StringRes resource: Int, vararg formatArgs: Any?): String = context.getString(resource, *formatArgs)

    fun spToPx(sp: Float) = DensityUtils.sp2px(context, sp)

    fun spToPxInt(sp: Float) = DensityUtils.sp2pxInt(context, sp)
}
