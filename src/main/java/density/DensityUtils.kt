/*
 * Converts dp and sp to pixels with TypedValue.applyDimension against a DisplayMetrics. Context
 * overloads use that Context's resources; the overloads without one use Resources.getSystem().
 * Most integer variants delegate to dp2px, which rounds by adding 0.5 and truncating.
 */
package density

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes

/**
 * dp / sp 与像素的换算。不传 Context 的重载使用系统的 DisplayMetrics。
 */
object DensityUtils {

    /**
     * px = dp × density, unrounded, e.g. 3 dp at density 2.75 gives 8.25.
     */
    @JvmStatic
    fun dpToPxF(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** 四舍五入到整数像素 */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dpToPxF(context, dp) + 0.5f).toInt()

    /**
     * System-wide metrics work without a Context but do not follow a Context's own configuration.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics) + 0.5f).toInt()

    /**
     * The aliases from here to dp(dp) return exactly what dp2px returns for the same arguments.
     */
    @JvmStatic
    fun dp2pxInt(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dp2Px(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dp(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    /**
     * sp is scaled by the font-size setting as well as density, so it can differ from dpToPxF for
     * the same value.
     */
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Float = spToPx(context, sp)

    /**
     * Same +0.5 rounding as dp2px, e.g. 13.6 px gives 14.
     */
    @JvmStatic
    fun sp2pxInt(context: Context, sp: Float): Int = (spToPx(context, sp) + 0.5f).toInt()

    @JvmStatic
    fun getDimension(context: Context, @DimenRes res: Int): Float = context.resources.getDimension(res)

    /**
     * Unlike getDimension, rounds to whole pixels and keeps a non-zero size at no less than 1 px.
     */
    @JvmStatic
    fun getDimensionPixelSize(context: Context, @DimenRes res: Int): Int = context.resources.getDimensionPixelSize(res)
}
