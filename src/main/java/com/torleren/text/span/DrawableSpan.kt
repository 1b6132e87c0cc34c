/*
 * A ReplacementSpan that measures and paints a badge. getSize reports the width, and draw calls
 * getSize again so that the background fills exactly the reserved space. Both pick the text the
 * same way and use a copied paint with the badge size and colour, so the caller's paint keeps its
 * settings.
 */
package com.torleren.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.Gravity

/**
 * Draws its text (or [text] when given) on [background] as a badge: [textSize] px, [textColor], placed in the
 * badge by [gravity] (horizontal part), with [padding] px on each side.
 */
class DrawableSpan(
    private val text: CharSequence?,
    private val padding: Int,
    private val background: Drawable,
    private val textSize: Int,
    private val textColor: Int,
    private val gravity: Int = Gravity.CENTER
) : ReplacementSpan() {

    private fun shown(source: CharSequence, start: Int, end: Int): CharSequence = text ?: source.subSequence(start, end)

    private fun badgePaint(paint: Paint): Paint = Paint(paint).also {
        it.textSize = textSize.toFloat()
        it.color = textColor
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val shown = shown(text, start, end)
        val textWidth = badgePaint(paint).measureText(shown, 0, shown.length)
        // Half the text size is added on top of the padding on both sides. For example, 40 px of
        // text, padding 6 and textSize 24 give 40 + 12 + 12 = 64, and a background 80 px wide
        // raises the result to 80.
        val width = textWidth + 2 * padding + (textSize / 2)
        return maxOf(width.toInt(), background.intrinsicWidth)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val shown = shown(text, start, end)
        val p = badgePaint(paint)
        val width = getSize(paint, text, start, end, null)
        val fm = p.fontMetrics
        val textHeight = fm.descent - fm.ascent
        val centreY = (top + bottom) / 2f
        // The background is as tall as the font's ascent-to-descent height plus padding above and
        // below, and it is centred between top and bottom rather than on the baseline y.
        background.setBounds(x.toInt(), (centreY - textHeight / 2 - padding).toInt(), x.toInt() + width, (centreY + textHeight / 2 + padding).toInt())
        background.draw(canvas)
        val textWidth = p.measureText(shown, 0, shown.length)
        val textX = when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT, Gravity.START -> x + padding
            Gravity.RIGHT, Gravity.END -> x + width - padding - textWidth
            else -> x + (width - textWidth) / 2
        }
        // Places the baseline so that the ascent-descent box is centred on centreY. With ascent
        // -20 and descent 6, the baseline sits 7 px below the centre.
        canvas.drawText(shown, 0, shown.length, textX, centreY - (fm.ascent + fm.descent) / 2, p)
    }
}
