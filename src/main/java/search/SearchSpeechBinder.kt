/*
 * Binds speech results from LiveSpeechInfo in one of two modes, chosen by the isRecommend
 * constructor flag. Both modes set cover, title and the status count. The flag then chooses the
 * times badge: either a fixed label with its tail coloured by a span, or the item's own times
 * text, each with its own fill colour. SearchNormalSpeechBinder and SearchRecommendSpeechBinder
 * fix the flag to false and true.
 */
package search

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchAllLiveSpeechBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * isRecommend is read on every bind, so one instance renders all of its rows in the same mode.
 */
abstract class SearchSpeechBinder(private val isRecommend: Boolean) :
    ClickableViewBindingBinder<LiveSpeechInfo, ItemSearchAllLiveSpeechBinding>(SearchSpeechInflater) {

    override fun bindItem(holder: ViewBindingHolder<LiveSpeechInfo, ItemSearchAllLiveSpeechBinding>, item: LiveSpeechInfo) {
        holder.binding.apply {
            cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            title.text = item.title
            status.text = item.num
            if (isRecommend) {
                val content = "演讲局·直播中"
                val spannableString = SpannableString(content).apply {
                    // The span runs from index 4, the first character after the separator dot, to
                    // content.length (7), so the last three characters take the colour.
                    // EXCLUSIVE_INCLUSIVE means text inserted at the end would also take it, while
                    // text inserted at index 4 would not.
                    setSpan(
                        ForegroundColorSpan(0xFFFF6060.toInt()),
                        4,
                        content.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                times.text = spannableString
                // The safe call skips the fill colour when times has no shapeUtil, and the text is
                // still set.
                times.shapeUtil?.setSolidColor(ColorStateList.valueOf(0x7f000000))
            } else {
                times.text = item.times
                times.shapeUtil?.setSolidColor(ColorStateList.valueOf(0xFF7123D7.toInt()))
            }

        }
    }

    private object SearchSpeechInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchAllLiveSpeechBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchAllLiveSpeechBinding =
            ItemSearchAllLiveSpeechBinding.inflate(inflater, parent, attachToParent)

    }
}
