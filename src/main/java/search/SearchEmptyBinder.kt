/*
 * Shows the tips text of a SearchResult in the root view of the empty-result row. Unlike the other
 * binders in this package, it is a concrete ViewBindingItemBinder with no clickable base, so it
 * can be instantiated directly; the private inflater object builds its binding.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResult
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSearchEmptyBinding

/**
 * 搜索结果-空结果Binder。
 */
class SearchEmptyBinder :
    ViewBindingItemBinder<SearchResult, ItemSearchEmptyBinding>(SearchEmptyInflater) {

    /**
     * Only the text is set, so everything else the row shows comes from the layout.
     */
    override fun bindItem(holder: ViewBindingHolder<SearchResult, ItemSearchEmptyBinding>, item: SearchResult) {
        holder.binding.root.apply {
            text = item.tips
        }
    }

    /**
     * attachToParent decides whether the inflated row is attached to parent at once.
     */
    private object SearchEmptyInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchEmptyBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchEmptyBinding =
            ItemSearchEmptyBinding.inflate(inflater, parent, attachToParent)
    }
}
