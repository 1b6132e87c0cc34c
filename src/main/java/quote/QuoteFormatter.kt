/*
 * Builds the quote line as a bold username, a full-width colon and the content. A missing name or
 * content becomes empty text.
 */
package quote

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.torleren.bean.video.BaseComment

/**
 * 引用评论的展示文字："用户名：内容"，用户名加粗
 */
object QuoteFormatter {

    /** [quote] 为null时返回null */
    @JvmStatic
    fun formatQuote(quote: BaseComment?): CharSequence? {
        quote ?: return null
        val name = quote.username.orEmpty()
        return SpannableStringBuilder(name).apply {
            // The span covers only the name's length, so an empty name leaves nothing bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("：")
            append(quote.content.orEmpty())
        }
    }
}
