package quote

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.torleren.bean.video.BaseComment

/**
 * 引用回复的显示文字：“用户名：内容”，用户名加粗。
 */
object QuoteFormatter {

    /** 没有引用时为 null */
    @JvmStatic
    fun formatQuote(quote: BaseComment?): CharSequence? {
        quote ?: return null
        val builder = SpannableStringBuilder()
        val name = quote.username.orEmpty()
        builder.append(name)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append('：').append(quote.content.orEmpty())
        return builder
    }
}
