/*
 * Binds a search result to a video row. The cover gets the cover URL, with a recommendation
 * drawable passed as a fallback. The duration, title, talker name and play count go into text
 * views.
 */
package search

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchVideoBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class VideoBinder : ClickableViewBindingBinder<SearchResultDetail, ItemSearchVideoBinding>(ItemSearchVideoBinding::inflate) {
    override fun bindItem(holder: ViewBindingHolder<SearchResultDetail, ItemSearchVideoBinding>, detail: SearchResultDetail) {
        holder.binding.apply {
            cover.setImageUrlOrRes(detail.cover,R.drawable.video_detail_recommend)
            duration.text = detail.duration
            title.text = detail.title
            talkerName.text = detail.talkerName
            playCount.text = detail.play_count
            // The badge view, holder and item go to the shared CellBinders helper.
            CellBinders.bindPayType(holder,vipBadge,detail)
        }
    }
}
