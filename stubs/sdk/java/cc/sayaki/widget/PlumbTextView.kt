// Stand-in for cc.sayaki.widget.PlumbTextView (vertical text view library, not served): draws its text one character under another, in columns from right to left.
package cc.sayaki.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class PlumbTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Text size is fixed at 16sp and attrs are never read; the library takes its text styling from
     * XML attributes.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 16 * resources.displayMetrics.scaledDensity }

    var text: CharSequence? = null
        set(value) { field = value; requestLayout(); invalidate() }

    private fun rows(height: Int) = maxOf(1, ((height - paddingTop - paddingBottom) / paint.fontSpacing).toInt())

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = text?.length ?: 0
        val height = resolveSize((paint.fontSpacing * count).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        val columns = (count + rows(height) - 1) / rows(height)
        setMeasuredDimension(resolveSize((paint.fontSpacing * columns).toInt() + paddingLeft + paddingRight, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val s = text ?: return
        val rows = rows(height)
        for (i in s.indices) {
            canvas.drawText(s, i, i + 1, width - paddingRight - paint.fontSpacing * (i / rows + 1), paddingTop + paint.fontSpacing * (i % rows) - paint.ascent(), paint)
        }
    }
}
