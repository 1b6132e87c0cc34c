package com.torleren.graphics.drawable

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapper

/**
 * Draws [drawable] turned by [degrees] about its centre (the coupon's expand arrow, turned when open).
 */
open class RotatingDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    var degrees: Float = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val save = canvas.save()
        canvas.rotate(degrees, b.exactCenterX(), b.exactCenterY())
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
