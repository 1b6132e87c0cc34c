/*
 * Binds a CollapsedData "more" row by putting its title into moreText. The collapsedData list is
 * not read while binding.
 */
package app.publisher

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemPublisherLiveHeadMoreBinding

/**
 * 回顾更多
 */
abstract class LiveHeadMoreBinder :
    ClickableViewBindingBinder<CollapsedData, ItemPublisherLiveHeadMoreBinding>(ItemPublisherLiveHeadMoreBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<CollapsedData, ItemPublisherLiveHeadMoreBinding>,
        item: CollapsedData
    ) {
        holder.binding.run {
            // For a title of "回顾更多", the row shows exactly that text.
            moreText.text = item.title
        }
    }
}
