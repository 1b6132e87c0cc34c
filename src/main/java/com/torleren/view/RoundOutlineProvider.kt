/*
 * Gives a view an outline rounded by radius, sized from the view's current width and height each
 * time the outline is requested.
 */
package com.torleren.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角矩形的轮廓, 配合clipToOutline把视图裁剪成圆角.
 *
 * @param radius 圆角半径(px)
 */
class RoundOutlineProvider(val radius: Float) : ViewOutlineProvider() {

    constructor(radius: Int) : this(radius.toFloat())

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
