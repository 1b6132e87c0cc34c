/*
 * Binds a SearchCommend into a single-view row by writing its name as the text of the binding's
 * root view. Recommended entries get one text colour and a right-hand drawable; all others get a
 * second colour and 0 in place of a drawable resource. Subclasses supply what
 * ClickableViewBindingBinder leaves abstract, and the private inflater object builds each row's
 * binding.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchCommend
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchRecommendBinding
import com.torleren.viewModel.setDrawableRight

/**
 * 搜索结果-推荐Binder。
 */
abstract class SearchCommendBinder :
    ClickableViewBindingBinder<SearchCommend, ItemSearchRecommendBinding>(SearchCommendInflater) {

    override fun bindItem(holder: ViewBindingHolder<SearchCommend, ItemSearchRecommendBinding>, commend: SearchCommend) {
        holder.binding.root.apply {
            text = commend.name
            // Colour and drawable are both decided by the same isRecommend() check, and each
            // branch passes a value, so every bind overwrites what an earlier item left on the
            // view.
            setTextColor(if (commend.isRecommend()) 0xFFC293FF.toInt() else 0xFFA2A5B6.toInt())
            setDrawableRight(if (commend.isRecommend()) R.mipmap.ic_search_hot else 0)
        }
    }

    /**
     * A stateless function object handed to the superclass constructor, which forwards straight to
     * the generated binding's inflate with the same three arguments.
     */
    private object SearchCommendInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchRecommendBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSearchRecommendBinding =
            ItemSearchRecommendBinding.inflate(inflater, parent, attachToParent)
    }
}
