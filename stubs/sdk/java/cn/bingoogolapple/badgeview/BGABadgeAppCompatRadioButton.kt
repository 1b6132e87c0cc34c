// Stand-in for cn.bingoogolapple.badgeview.BGABadgeAppCompatRadioButton (BGABadgeView's AppCompat views are not served): a radio button that draws a small red dot badge while shown.
package cn.bingoogolapple.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

open class BGABadgeAppCompatRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle,
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF3B30.toInt() }

    /** 是否正在显示徽章 */
    var isShowBadge: Boolean = false
        private set

    /** 显示圆点徽章 */
    fun showCirclePointBadge() {
        isShowBadge = true
        invalidate()
    }

    /** 隐藏徽章 */
    fun hiddenBadge() {
        isShowBadge = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isShowBadge) {
            val radius = 4 * resources.displayMetrics.density
            canvas.drawCircle(width / 2f + 3 * radius, paddingTop + radius, radius, badgePaint)
        }
    }
}
