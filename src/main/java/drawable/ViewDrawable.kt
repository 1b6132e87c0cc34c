/*
 * Lets a laid-out View be used wherever a Drawable is expected by drawing it into the drawable's
 * bounds. Its alpha is kept on the view itself, so setAlpha and draw act on the same value.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A drawable that draws a laid-out [view]; its intrinsic size is the view's measured size.
 */
class ViewDrawable(private val view: View) : Drawable() {

    override fun draw(canvas: Canvas) {
        // Below full opacity the view is drawn into an offscreen layer over the bounds, e.g. alpha
        // 0.5 gives layer alpha 127.
        val save = if (view.alpha < 1f) {
            canvas.saveLayerAlpha(
                bounds.left.toFloat(), bounds.top.toFloat(),
                bounds.right.toFloat(), bounds.bottom.toFloat(),
                (view.alpha * 255).toInt()
            )
        } else {
            canvas.save()
        }
        // Moves the origin to the bounds' corner so the view draws there.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        view.draw(canvas)
        // Restores to the saved count, undoing the translate and any layer in one step.
        canvas.restoreToCount(save)
    }

    /**
     * Zero until the view has been measured.
     */
    override fun getIntrinsicWidth(): Int = view.measuredWidth

    override fun getIntrinsicHeight(): Int = view.measuredHeight

    override fun setAlpha(alpha: Int) {
        // Maps 0-255 to 0-1, e.g. 255 gives 1f and 128 about 0.5.
        view.alpha = alpha / 255f
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
