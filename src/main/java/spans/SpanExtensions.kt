package spans

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Appends [text] with every span of [spans] over it (the builder's own text before it keeps its spans).
 */
fun SpannableStringBuilder.appendSpans(text: CharSequence, vararg spans: Any): SpannableStringBuilder {
    val start = length
    append(text)
    for (span in spans) {
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
