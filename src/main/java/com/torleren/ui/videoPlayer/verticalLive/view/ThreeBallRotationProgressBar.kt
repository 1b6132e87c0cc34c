/*
 * Loading indicator that draws three coloured balls on one circular orbit. An endless one-second
 * animator drives it and runs only while the view is visible and attached.
 */
package com.torleren.ui.videoPlayer.verticalLive.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 加载中：三个小球绕中心旋转，可见时转动，不可见时停止
 */
class ThreeBallRotationProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colors = intArrayOf(Color.WHITE, 0xFFB57DFF.toInt(), 0xFFFF6B6B.toInt())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var angle = 0f

    /**
     * Each frame stores the angle and invalidates the view, so onDraw repaints at the new
     * position; the balls make one full turn per second at constant speed.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default size is 40 dp square; resolveSize lets an exact or smaller parent limit win.
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        val ball = radius / 4f
        // The orbit keeps each ball inside the view. For example, an 80×100 px view gives radius
        // 40, balls of radius 10 and an orbit of 30, so the ball edges reach 40 from the centre.
        val orbit = radius - ball
        for (i in colors.indices) {
            // The balls sit 120° apart, so all three stay evenly spaced as the angle turns.
            val radians = Math.toRadians((angle + i * 120f).toDouble())
            paint.color = colors[i]
            canvas.drawCircle(cx + orbit * cos(radians).toFloat(), cy + orbit * sin(radians).toFloat(), ball, paint)
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) animator.start() else animator.cancel()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
