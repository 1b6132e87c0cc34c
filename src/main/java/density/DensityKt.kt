@file:JvmName("DensityKt")

package density

import android.content.Context

/* dp → px for Kotlin callers; each is also callable as an extension of the Context. */

/** [dp] in pixels, unrounded. */
fun dpToPx(context: Context, dp: Float): Float = DensityUtils.dpToPxF(context, dp)

/** [dp] in whole pixels, rounded. */
fun dpToPxInt(context: Context, dp: Float): Int = DensityUtils.dp2px(context, dp)

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Float = dpToPx(this, dp)

@JvmName("contextDpToPxInt")
fun Context.dpToPxInt(dp: Float): Int = dpToPxInt(this, dp)

/** [dp] in whole pixels, rounded. */
fun Context.dp(dp: Float): Int = dpToPxInt(this, dp)
