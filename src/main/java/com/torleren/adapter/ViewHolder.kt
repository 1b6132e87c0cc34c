package com.torleren.adapter

import contract.AccountBindContract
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
open class ViewHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView), AccountBindContract<T> {

    /**
     * Stays null until setItem is called.
     */
    private var item: T? = null

    /**
     * All resource and unit helpers resolve through getContext(), so an override of it changes
     * what every helper uses.
     */
    fun getDimenPixelSize(@DimenRes resource: Int) = DensityUtils.getDimensionPixelSize(getContext(), resource)

    fun getDimen(@DimenRes resource: Int) = DensityUtils.getDimension(getContext(), resource)

    fun dpToPx(dp: Float) = DensityUtils.dp2px(getContext(), dp)

    fun dpToPxInt(dp: Float) = DensityUtils.dp2pxInt(getContext(), dp)

    @ColorInt
    fun getColor(@ColorRes color: Int) = ContextCompat.getColor(getContext(), color)

    fun getColorStateList(@ColorRes color: Int): ColorStateList? = ContextCompat.getColorStateList(getContext(), color)

    /**
     * Defaults to the item view's context.
     */
    open fun getContext(): Context = itemView.context

    override fun getItem(): T? = item

    fun getDrawable(@DrawableRes resource: Int): Drawable? = ContextCompat.getDrawable(getContext(), resource)

    fun getString(@StringRes resource: Int, vararg formatArgs: Any) = getContext().getString(resource, *formatArgs)

    /**
     * Open so subclasses can keep the item elsewhere, as long as getItem is overridden to match.
     */
    open fun setItem(item: T?) {
        this.item = item
    }

    fun spToPx(sp: Float) = DensityUtils.sp2px(getContext(), sp)

    fun spToPxInt(sp: Float) = DensityUtils.sp2pxInt(getContext(), sp)
}
