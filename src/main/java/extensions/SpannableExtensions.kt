package extensions

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Sets every span over the first occurrence of [text] in this builder; an empty [text] (or one not
 * found) means the whole content. Returns the builder.
 */
fun SpannableStringBuilder.applySpans(text: String, vararg spans: Any): SpannableStringBuilder {
    val found = if (text.isEmpty()) -1 else indexOf(text)
    val start = if (found < 0) 0 else found
    val end = if (found < 0) length else found + text.length
    spans.forEach { setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return this
}
