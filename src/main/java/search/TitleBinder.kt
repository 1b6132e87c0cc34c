/*
 * Binds a plain string section title by setting it as the text of the item's root view.
 */
package search

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSearchTitleBinding

class TitleBinder : ViewBindingItemBinder<String, ItemSearchTitleBinding>(ItemSearchTitleBinding::inflate) {

  override fun bindItem(
    holder: ViewBindingHolder<String, ItemSearchTitleBinding>,
    title: String
  ) {
    holder.binding.root.text = title
  }
}
