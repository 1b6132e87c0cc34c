/*
 * Glide target that puts images into a view's background: the placeholder is shown when loading
 * starts or is cleared, and the loaded drawable replaces it when ready, with no transition run.
 */
package com.torleren.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 空间背景[Target]
 * [com.bumptech.glide.request.target.DrawableImageViewTarget]
 */
class ViewBackgroundTarget<T : View>(view: T) : ViewTarget<T, Drawable>(view) {
    override fun onLoadStarted(placeholder: Drawable?) {
        view.background = placeholder
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        view.background = placeholder
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
