/*
 * Glide ViewTarget that puts the loaded drawable, or the placeholder or error drawable, on one
 * compound-drawable side of a TextView, chosen by place.
 */
package com.torleren.util.glide

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.torleren.viewModel.setDrawableBottom
import com.torleren.viewModel.setDrawableEnd
import com.torleren.viewModel.setDrawableStart
import com.torleren.viewModel.setDrawableTop

open class TextViewDrawableTarget @JvmOverloads constructor(
    view: TextView,
    private val place: Int = PLACE_TOP
) : ViewTarget<TextView, Drawable>(view) {

    /**
     * All three callbacks go through applyDrawable, so a cleared load shows the placeholder, which
     * may be null.
     */
    override fun onLoadCleared(placeholder: Drawable?) = applyDrawable(placeholder)

    override fun onLoadFailed(errorDrawable: Drawable?) = applyDrawable(errorDrawable)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = applyDrawable(resource)

    open fun applyDrawable(drawable: Drawable?) {
        // A place outside 0 to 3 matches no branch, so the view is left unchanged; subclasses can
        // override this method.
        when (place) {
            PLACE_START -> setDrawableStart(view, drawable)
            PLACE_TOP -> setDrawableTop(view, drawable)
            PLACE_END -> setDrawableEnd(view, drawable)
            PLACE_BOTTOM -> setDrawableBottom(view, drawable)
        }
    }

    companion object {
        const val PLACE_START = 0

        const val PLACE_TOP = 1

        const val PLACE_END = 2

        const val PLACE_BOTTOM = 3
    }
}
