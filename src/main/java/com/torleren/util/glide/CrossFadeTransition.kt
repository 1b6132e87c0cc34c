/*
 * Fades from whatever the view shows now to the newly loaded drawable. The old drawable is wrapped
 * in MatrixScaleDrawable and sized like the new one. Both go into a two-layer TransitionDrawable,
 * and the adapter receives that drawable instead of the plain resource.
 */
package com.torleren.util.glide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition

/**
 * crossFadeEnabled 为 true 时，第一个Drawable淡出的同时第二个Drawable淡入；
 * 为 false 时，第一个Drawable始终不透明地绘制，第二个Drawable在其上淡入。
 */
class CrossFadeTransition(private val duration: Int, private val crossFadeEnabled: Boolean) :
    Transition<Drawable> {

    override fun transition(current: Drawable, adapter: Transition.ViewAdapter): Boolean {

        // mutate() keeps the fade's alpha changes from reaching other drawables that share the
        // same state. With no current drawable, a transparent layer lets the new image fade in
        // from nothing.
        val drawable = adapter.currentDrawable?.mutate()?.let { oldDrawable ->
            //如果原状态的Drawable存在，占位使用MatrixScaleDrawable，保证所占位置和显示的Matrix和Current完全一致。
            MatrixScaleDrawable(
                drawable = oldDrawable,
                height = current.intrinsicHeight,
                width = current.intrinsicWidth,
                //如果View是ImageView 则使用ImageView的ScaleType。否则使用CenterCrop
                scaleType = (adapter.view as? ImageView)?.scaleType ?: ImageView.ScaleType.CENTER_CROP
            )
        } ?: ColorDrawable(Color.TRANSPARENT)

        val transitionDrawable = TransitionDrawable(arrayOf(drawable, current)).also {
            it.isCrossFadeEnabled = crossFadeEnabled
            it.startTransition(duration)
        }
        adapter.setDrawable(transitionDrawable)
        // Returning true tells Glide the transition already set the drawable, so the target does
        // not set the resource again.
        return true
    }
}
