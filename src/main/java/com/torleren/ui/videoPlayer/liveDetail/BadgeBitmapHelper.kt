/*
 * Renders a short text label into a bitmap. A TextView is styled as a small rounded badge with
 * white 8sp text on the livePayType_vip colour, then measured and laid out off-screen. It is then
 * wrapped in ViewDrawable and drawn onto an ARGB_8888 bitmap sized from that drawable's intrinsic
 * width and height. The view is never attached to a window, so the measure and layout calls are
 * what give it a size.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torleren.component_live.R
import density.dpToPx
import density.dpToPxInt
import drawable.ViewDrawable

internal class BadgeBitmapHelper {

    companion object {

        fun createBadge(context: Context, badgeText: String): Bitmap? {
            val view = TextView(context).apply {
                setPaddingRelative(context.dpToPxInt(4F), 0, context.dpToPxInt(4F), 0)
                setText(badgeText)
                includeFontPadding = false
                textSize = 8F
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                background =
                    GradientDrawable().apply {
                        setColor(ContextCompat.getColor(context, R.color.livePayType_vip))
                        shape = GradientDrawable.RECTANGLE
                        // Width -1 leaves the width free. The 10dp height becomes the background's
                        // intrinsic height, which the view treats as its minimum height when
                        // measured.
                        setSize(-1, context.dpToPxInt(10F))
                        // Radii come in x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left. So the top-left corner is 7dp, the next two are 5dp, and
                        // the bottom-left stays square.
                        cornerRadii =
                            floatArrayOf(
                                context.dpToPx(7F),
                                context.dpToPx(7F),
                                context.dpToPx(5F),
                                context.dpToPx(5F),
                                context.dpToPx(5F),
                                context.dpToPx(5F),
                                0F,
                                0F
                            )
                    }
                // Both zero specs are UNSPECIFIED, so the text, the 4dp side padding and the
                // background minimum decide the size that layout then fixes.
                measure(0, 0)
                layout(0, 0, measuredWidth, measuredHeight)
            }
            val viewDrawable = ViewDrawable(view)
            val bitmap = Bitmap.createBitmap(
                viewDrawable.intrinsicWidth, // 宽度
                viewDrawable.intrinsicHeight, // 高度
                Bitmap.Config.ARGB_8888
            )
            viewDrawable.draw(Canvas(bitmap))
            return bitmap
        }
    }
}
