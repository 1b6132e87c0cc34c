/*
 * Builds a view's background from CommonShapeView XML attributes. The constructor reads them into
 * public properties, and updateDrawable turns those into a GradientDrawable, wrapped in a
 * RippleDrawable when activeEnable is set. Changing a property other than fillColor has no visible
 * effect until updateDrawable is called again. The fillColor setter writes straight to the
 * drawable and is the only path that copies the view's drawable state into it.
 */
package ui.shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.torleren.lib_libraryhelper.R

@RequiresApi(16)
internal class ShapeHelper(val view: View, context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {

    /**
     * updateDrawable mutates this one instance in place on every call, so values applied earlier
     * stay on it unless a later call overwrites them.
     */
    private val fillDrawable: GradientDrawable by lazy { GradientDrawable() }
    private val pressedDrawable: GradientDrawable by lazy { GradientDrawable() }
    private val stateDrawable: StateListDrawable by lazy { StateListDrawable() }
    var fillColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
        set(value) {
            // Skips redundant work when the same value is assigned again.
            if (field == value) {
                return
            }
            fillDrawable.color = value
            field = value
            updateState()
        }

    var shapeMode = 0
    var pressedColor = Color.TRANSPARENT
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0
    var cornerRadius: Int = 0
    /**
     * -1 means one radius for all corners. Any other value is a bit mask of the CORNER_* flags,
     * and 0 leaves every corner square.
     */
    var cornerPosition: Int = -1
    private var activeEnable: Boolean = false
    var startColor = 0
    var endColor = 0
    var orientation: Int = 0

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.CommonShapeView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Records attribute resolution for view inspection tools. The call only exists from
            // Android 10 (Q), hence the version check.
            view.saveAttributeDataForStyleable(context, R.styleable.CommonShapeView, attrs, attr, defStyleAttr, defStyleRes)
        }
        shapeMode = attr.getInt(R.styleable.CommonShapeView_cs_shapeMode, 0)
        fillColor = attr.getColorStateList(R.styleable.CommonShapeView_cs_fillColor) ?: ColorStateList.valueOf(Color.TRANSPARENT)
        // Unlike the other colors, this defaults to an opaque gray, so a ripple stays visible when
        // no pressed color is set.
        pressedColor = attr.getColor(R.styleable.CommonShapeView_cs_pressedColor, 0xFF666666.toInt())
        strokeColor = attr.getColor(R.styleable.CommonShapeView_cs_strokeColor, Color.TRANSPARENT)
        strokeWidth = attr.getDimensionPixelSize(R.styleable.CommonShapeView_cs_strokeWidth, 0)
        cornerRadius = attr.getDimensionPixelSize(R.styleable.CommonShapeView_cs_cornerRadius, 0)
        cornerPosition = attr.getInt(R.styleable.CommonShapeView_cs_cornerPosition, -1)
        activeEnable = attr.getBoolean(R.styleable.CommonShapeView_cs_activeEnable, false)
        startColor = attr.getColor(R.styleable.CommonShapeView_cs_startColor, Color.TRANSPARENT)
        endColor = attr.getColor(R.styleable.CommonShapeView_cs_endColor, Color.TRANSPARENT)
        orientation = attr.getInt(R.styleable.CommonShapeView_cs_orientation, 0)
        // The TypedArray is recycled once every value is copied out, and it is not touched again
        // afterwards.
        attr.recycle()
        updateDrawable()
    }

    /**
     * 设置填充颜色.
     */
    fun setSolidColor(colors: ColorStateList) {
        fillColor = colors
    }

    /**
     * True when every bit of flag is already set. For example, 0b0101.hasFlag(0b0100) gives 0b0101
     * == 0b0101, which is true, while 0b0101.hasFlag(0b0010) gives 0b0111, which is false.
     */
    private fun Int.hasFlag(flag: Int) = (this or flag) == this

    private fun updateState() {
        fillDrawable.state = view.drawableState
    }

    /**
     * 圆角集
     */
    private fun cornerRadii(): FloatArray {
        // Holds x/y radius pairs in GradientDrawable order: top-left, top-right, bottom-right,
        // bottom-left. With cornerPosition 0b0011 and radius 8, it returns [8,8,8,8,0,0,0,0],
        // rounding only the top corners.
        val rds = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        val r = cornerRadius.toFloat()
        if (cornerPosition.hasFlag(CORNER_TOP_LEFT)) {
            rds[0] = r
            rds[1] = r
        }
        if (cornerPosition.hasFlag(CORNER_TOP_RIGHT)) {
            rds[2] = r
            rds[3] = r
        }
        if (cornerPosition.hasFlag(CORNER_BOTTOM_RIGHT)) {
            rds[4] = r
            rds[5] = r
        }
        if (cornerPosition.hasFlag(CORNER_BOTTOM_LEFT)) {
            rds[6] = r
            rds[7] = r
        }
        return rds
    }

    fun updateDrawable() {
        fillDrawable.apply {
            // A gradient is applied only when the two colors differ, and both default to
            // transparent. Orientation values other than 0 and 1 keep the drawable's current
            // orientation.
            if (startColor != endColor) {
                colors = intArrayOf(startColor, endColor)
                when (this@ShapeHelper.orientation) {
                    0 -> this.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    1 -> this.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            }
            // A shapeMode outside 0..3 leaves the shape as it was.
            when (shapeMode) {
                0 -> shape = GradientDrawable.RECTANGLE
                1 -> shape = GradientDrawable.OVAL
                2 -> shape = GradientDrawable.LINE
                3 -> shape = GradientDrawable.RING
            }
            when (cornerPosition) {
                -1 -> this@apply.cornerRadius = this@ShapeHelper.cornerRadius.toFloat()
                else -> {
                    cornerRadii = this@ShapeHelper.cornerRadii()
                }
            }
            // A stroke width with a transparent color draws nothing, because setStroke is skipped.
            if (strokeColor != Color.TRANSPARENT) {
                setStroke(strokeWidth, strokeColor)
            }
        }
        // With no mask layer, the ripple is masked against the fill drawable, so it follows the
        // shape and its corners.
        view.background = if (activeEnable)
            RippleDrawable(ColorStateList.valueOf(pressedColor), fillDrawable, null)
        else
            fillDrawable
    }

    /**
     * The flags are separate bits and can be OR-ed together. All four combined give 0b1111 = 15,
     * which rounds every corner through the per-corner path.
     */
    companion object {
        const val CORNER_TOP_LEFT = 0b0001
        const val CORNER_TOP_RIGHT = 0b0010
        const val CORNER_BOTTOM_RIGHT = 0b0100
        const val CORNER_BOTTOM_LEFT = 0b01000
    }
}
