/*
 * Binds a live-stream result from SearchResultDetail: cover, title, play count, and a status label
 * whose text and colour depend on the action string. Three action values each map to their own
 * string resource and colour. Any other value, null included, blanks the label. The private
 * inflater object builds the binding for the clickable base class.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchLiveBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 搜索结果-直播Binder。
 */
abstract class SearchLiveBinder :
    ClickableViewBindingBinder<SearchResultDetail, ItemSearchLiveBinding>(SearchLiveInflater) {

    override fun bindItem(holder: ViewBindingHolder<SearchResultDetail, ItemSearchLiveBinding>, item: SearchResultDetail) {
        holder.binding.apply {
            cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            title.text = item.title
            // num is shown exactly as received, with no formatting.
            playCount.text = item.num
            // Each known action sets text and colour together; any other action clears the text, so
            // no status from a previous bind stays shown.
            when (item.action) {
                "live" -> {
                    // setText with a resource id resolves the string from resources at bind time,
                    // so it follows the current locale.
                    status.setText(R.string.main_live_type_living_replace)
                    // The colour is only set in the three known branches; in the else branch the
                    // label is empty, so whatever colour it keeps is not seen.
                    status.setTextColor(0xFFFF5C52.toInt())
                }
                "record" -> {
                    status.setText(R.string.main_live_type_record)
                    status.setTextColor(0xFFFAA623.toInt())
                }
                "timing" -> {
                    status.setText(R.string.main_live_type_timing)
                    status.setTextColor(0xFF00B0F0.toInt())
                }
                else -> status.text = ""
            }
        }
    }

    /**
     * A stateless function object that the superclass constructor receives; it forwards to the
     * generated binding's inflate.
     */
    private object SearchLiveInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchLiveBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchLiveBinding =
            ItemSearchLiveBinding.inflate(inflater, parent, attachToParent)
    }
}
