/*
 * Replaces the text run with one drawn unit; the width that getSize reports is reused by draw for
 * the background bounds.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Danmaku text led by the sender's VIP badge, the whole drawn on a tinted background: background,
 * then the badge, a gap of [gap] pixels and the text.
 */
class DanmakuBadgeSpan(
    private val badge: Drawable,
    private val gap: Int,
    private val background: Drawable
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textWidth = paint.measureText(text, start, end)
        // The width is badge + gap + text + a trailing gap. For example, a 30 px badge, a 6 px gap
        // and 60.5 px of text give 102.5, truncated to 102.
        return (badgeWidth() + gap + textWidth + gap).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = getSize(paint, text, start, end, null)
        background.setBounds(x.toInt(), top, x.toInt() + width, bottom)
        background.draw(canvas)
        val height = bottom - top
        // A badge without an intrinsic height fills the line, and a taller one is limited to the
        // line height; badgeTop then centres it vertically.
        val badgeHeight = badge.intrinsicHeight.takeIf { it > 0 }?.coerceAtMost(height) ?: height
        val badgeTop = top + (height - badgeHeight) / 2
        badge.setBounds(x.toInt(), badgeTop, x.toInt() + badgeWidth(), badgeTop + badgeHeight)
        badge.draw(canvas)
        canvas.drawText(text, start, end, x + badgeWidth() + gap, y.toFloat(), paint)
    }

    private fun badgeWidth(): Int = badge.intrinsicWidth.coerceAtLeast(0)
}
