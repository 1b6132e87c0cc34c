package span

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

/**
 * Turns chat text into a span: each emoji code such as "[微笑]" whose face picture the app has (a
 * drawable named "face_" + code) becomes an image of the given size; other text stays as it is.
 */
object SpanUtil {

    private val FACE_CODE = Regex("\\[([^\\[\\]]{1,8})]")

    @JvmStatic
    fun toSpan(text: CharSequence?, size: Int, isLarge: Boolean, context: Context): Spannable {
        val builder = SpannableStringBuilder(text ?: "")
        val imageSize = if (isLarge) size * 3 / 2 else size
        for (match in FACE_CODE.findAll(builder)) {
            val id = context.resources.getIdentifier("face_" + match.groupValues[1], "drawable", context.packageName)
            if (id == 0) continue
            val drawable = context.resources.getDrawable(id, context.theme) ?: continue
            drawable.setBounds(0, 0, imageSize, imageSize)
            builder.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}

fun CharSequence.toSpan(size: Int, isLarge: Boolean, context: Context): Spannable =
    SpanUtil.toSpan(this, size, isLarge, context)
