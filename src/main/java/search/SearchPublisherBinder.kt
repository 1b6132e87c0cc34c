/*
 * Binds a publisher result from SearchResultDetail into an icon, a name and a summary line. The
 * launcher icon is passed with the icon URL as the resource argument. The private inflater object
 * creates the binding, and subclasses complete the clickable base.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchPublisherBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 搜索结果-发布者Binder。
 */
abstract class SearchPublisherBinder :
    ClickableViewBindingBinder<SearchResultDetail, ItemSearchPublisherBinding>(SearchPublisherInflater) {

    override fun bindItem(holder: ViewBindingHolder<SearchResultDetail, ItemSearchPublisherBinding>, item: SearchResultDetail) {
        holder.binding.apply {
            cover.setImageUrlOrRes(item.icon, R.mipmap.ic_launcher)
            // source_name, not title, is the field shown as the row's title.
            title.text = item.source_name
            slogan.text = item.summary
        }
    }

    private object SearchPublisherInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchPublisherBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchPublisherBinding =
            ItemSearchPublisherBinding.inflate(inflater, parent, attachToParent)
    }
}
