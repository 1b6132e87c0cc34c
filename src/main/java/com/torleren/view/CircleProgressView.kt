package com.torleren.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 环形进度：以圆环的扫过角度表示 current / max
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var max = 100
    private var current = 0

    private val strokeWidth = 3f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        color = 0x33FFFFFF
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }

    private val oval = RectF()

    fun setMax(max: Int) {
        this.max = if (max > 0) max else 100
        invalidate()
    }

    fun getMax(): Int = max

    fun setCurrent(current: Int) {
        this.current = current.coerceIn(0, max)
        invalidate()
    }

    fun getCurrent(): Int = current

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        oval.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, 360f * current / max, false, progressPaint)
    }
}
