/*
 * Writes a plain String as the text of the root view of the same row layout that
 * SearchCommendBinder inflates. It sets no colour or drawable, unlike that binder.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemSearchRecommendBinding

/**
 * 搜索结果-推荐Binder。
 */
abstract class SearchRecommendBinder :
    ClickableViewBindingBinder<String, ItemSearchRecommendBinding>(SearchRecommendInflater) {

    /**
     * No null handling is needed, because the item type is a non-null String.
     */
    override fun bindItem(holder: ViewBindingHolder<String, ItemSearchRecommendBinding>, item: String) {
        holder.binding.root.text = item
    }

    private object SearchRecommendInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchRecommendBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchRecommendBinding =
            ItemSearchRecommendBinding.inflate(inflater, parent, attachToParent)
    }
}
