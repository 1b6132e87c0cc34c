/*
 * Binds a search result to a talker row: the icon is loaded into the cover image, with a default
 * head drawable also passed in, and the name and summary fill the two text views.
 */
package search

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkersTalkBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class TalkerBinder : ClickableViewBindingBinder<SearchResultDetail, ItemTalkersTalkBinding>(ItemTalkersTalkBinding::inflate) {
    override fun bindItem(holder: ViewBindingHolder<SearchResultDetail, ItemTalkersTalkBinding>, detail: SearchResultDetail) {
        holder.binding.apply {
            // The drawable resource is handed over alongside the icon URL, which may be null or
            // empty.
            ivCover.setImageUrlOrRes(detail.icon,R.drawable.default_head_icon)
            tvName.text = detail.name
            tvInfo.text = detail.summary
        }
    }
}
