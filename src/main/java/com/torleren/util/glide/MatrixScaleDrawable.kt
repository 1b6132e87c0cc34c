/*
 * Wraps a drawable so it reports a fixed target size and draws its content placed the way an
 * ImageView with the given scale type would place it in that size. The placement matrix and the
 * wrapped drawable's bounds are set once in init, based on the wrapped drawable's intrinsic size,
 * and later bounds changes are ignored. draw applies the matrix around the wrapped drawable's own
 * draw, so the outgoing image in CrossFadeTransition lines up with the incoming one.
 */
package com.torleren.util.glide

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapper
import android.widget.ImageView
import kotlin.math.roundToInt

class MatrixScaleDrawable(private val drawable: Drawable, private val height: Int, private val width: Int, private val scaleType: ImageView.ScaleType) :
    DrawableWrapper(drawable) {

    /**
     * Null means the wrapped drawable is drawn with no transform.
     */
    private var matrix: Matrix? = Matrix()

    /**
     * Must stay above init: properties initialise in declaration order, so moving this below init
     * would leave it null when updateMatrix reads it.
     */
    private val scaleToFitMap: Map<ImageView.ScaleType, Matrix.ScaleToFit> = mapOf(
        ImageView.ScaleType.FIT_XY to Matrix.ScaleToFit.FILL,
        ImageView.ScaleType.FIT_START to Matrix.ScaleToFit.START,
        ImageView.ScaleType.FIT_CENTER to Matrix.ScaleToFit.CENTER,
        ImageView.ScaleType.FIT_END to Matrix.ScaleToFit.END
    )

    init {
        matrix = updateMatrix()
    }

    //计算matrix，使内部Drawable按scaleType适配目标尺寸。
    private fun updateMatrix(): Matrix? {
        //获取drawable的intrinsicWidth 和 intrinsicHeight
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        //判断内部Drawable的固有尺寸是否与目标尺寸不一致
        val mismatchWidth = intrinsicWidth >= 0 && width != intrinsicWidth
        val mismatchHeight = intrinsicHeight >= 0 && height != intrinsicHeight

        // An unknown intrinsic size, such as the -1 a ColorDrawable reports, or FIT_XY stretches
        // the drawable over the whole target with no matrix.
        return if (intrinsicWidth <= 0 || intrinsicHeight <= 0 || ImageView.ScaleType.FIT_XY == scaleType) {
            //尺寸无效或FIT_XY时直接铺满目标尺寸
            drawable.setBounds(0, 0, width, height)
            null
        } else {
            //按ScaleType计算Matrix
            //使用固有尺寸作为bounds
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            when {
                ImageView.ScaleType.MATRIX == scaleType -> {
                    null
                }
                // The source is already the target size, so the intrinsic bounds fill it and no
                // remaining scale type needs a matrix.
                !mismatchWidth && !mismatchHeight -> {
                    null
                }
                // Example: a 50x30 source in a 100x100 target is translated by (25, 35) and not
                // scaled.
                ImageView.ScaleType.CENTER == scaleType -> {
                    Matrix().apply {
                        setTranslate((0.5f * (width - intrinsicWidth)).roundToInt().toFloat(), (0.5f * (height - intrinsicHeight)).roundToInt().toFloat());
                    }
                }
                ImageView.ScaleType.CENTER_CROP == scaleType -> {
                    Matrix().apply {
                        val scale: Float
                        val dx: Float
                        val dy: Float
                        // Compares aspect ratios by cross-multiplying. A relatively wider source
                        // is scaled to the target height and cropped left and right. Example: a
                        // 200x100 source into 100x100 gives scale 1, dx -50, dy 0.
                        if (intrinsicWidth * height > width * intrinsicHeight) {
                            scale = height.toFloat() / intrinsicHeight
                            dx = (width - intrinsicWidth * scale) * 0.5f
                            dy = 0.0f
                        } else {
                            scale = width.toFloat() / intrinsicWidth
                            dx = 0.0f
                            dy = (height - intrinsicHeight * scale) * 0.5f
                        }
                        setScale(scale, scale)
                        postTranslate(dx.roundToInt().toFloat(), dy.roundToInt().toFloat())
                    }
                }
                // Example: a 400x200 source into 100x100 is scaled by min(0.25, 0.5) = 0.25, then
                // translated by (0, 25).
                ImageView.ScaleType.CENTER_INSIDE == scaleType -> {
                    Matrix().apply {
                        //原尺寸不超过目标尺寸时不缩放，否则按较小的比例缩小
                        val scale = if (intrinsicWidth <= width && intrinsicHeight <= height)
                            1.0f
                        else
                            Math.min(width.toFloat() / intrinsicWidth, height.toFloat() / intrinsicHeight);
                        val dx = (width - intrinsicWidth * scale) * 0.5f;
                        val dy = (height - intrinsicHeight * scale) * 0.5f;
                        setScale(scale, scale)
                        postTranslate(dx.roundToInt().toFloat(), dy.roundToInt().toFloat())
                    }
                }
                else -> {
                    //其余情况（fitStart、fitCenter、fitEnd）使用setRectToRect
                    Matrix().also {
                        val source = RectF()
                        source.set(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat());

                        val target = RectF()
                        target.set(0f, 0f, width.toFloat(), height.toFloat());

                        // Only FIT_START, FIT_CENTER and FIT_END reach this branch, because every
                        // other scale type is handled above, so the map lookup always finds a
                        // value.
                        it.setRectToRect(source, target, scaleToFitFor(scaleType))
                    }
                }
            }
        }
    }

    private fun scaleToFitFor(st: ImageView.ScaleType): Matrix.ScaleToFit {
        return scaleToFitMap[st]!!
    }

    //忽略bounds变化，内部Drawable的bounds由updateMatrix决定
    override fun onBoundsChange(bounds: Rect) {
    }

    override fun draw(canvas: Canvas) {
        // save and restore keep the matrix from affecting later drawing on the same canvas, such
        // as the next TransitionDrawable layer.
        canvas.save()
        matrix?.let {
            canvas.concat(it)
        }
        drawable.draw(canvas)
        canvas.restore()
    }

    //手动提供Drawable参数
    override fun getIntrinsicWidth(): Int = width

    /**
     * Minimum sizes equal the intrinsic ones, so layout treats the wrapper as exactly the target
     * size.
     */
    override fun getMinimumWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun getMinimumHeight(): Int = height
}
