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
     * The root view is itself the text view, so the tips string fills the whole row.
     */
    override fun bindItem(holder: ViewBindingHolder<SearchResult, ItemSearchEmptyBinding>, item: SearchResult) {
        holder.binding.root.apply {
            text = item.tips
        }
    }

    /**
     * p3 decides whether the inflated row is attached to p2 at once.
     */
    private object SearchEmptyInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchEmptyBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemSearchEmptyBinding =
            ItemSearchEmptyBinding.inflate(p1, p2, p3)
    }
}
