/*
 * Binds each search-history keyword into the recommend item layout by setting it as the root
 * view's text. Click handling comes from ClickableViewBindingBinder.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemSearchRecommendBinding

/**
 * 搜索历史Binder：一个关键词一项，与热搜词同样的样式。
 */
abstract class SearchHistoryBinder :
    ClickableViewBindingBinder<String, ItemSearchRecommendBinding>(SearchHistoryInflater) {

    override fun bindItem(holder: ViewBindingHolder<String, ItemSearchRecommendBinding>, item: String) {
        holder.binding.root.text = item
    }

    /**
     * A named object that implements the three-argument inflate function and is passed to the base
     * class as its inflater.
     */
    private object SearchHistoryInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchRecommendBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchRecommendBinding =
            ItemSearchRecommendBinding.inflate(inflater, parent, attachToParent)
    }
}
