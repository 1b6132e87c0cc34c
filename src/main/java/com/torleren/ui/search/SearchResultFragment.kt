/*
 * Search tab for a single result type. newInstance stores the type in the arguments under
 * TYPE_KEY, and searchType reads it back through BundleIntDelegate. Both the adapter and
 * requestPage use that type, and the same code goes to searchHome where the all-results tab sends
 * the comprehensive code.
 */
package com.torleren.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.search.SearchResult
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.BundleIntDelegate
import search.SearchMoreSection

class SearchResultFragment : BaseSearchResultFragment() {

    companion object {
        const val TYPE_KEY = "type"

        fun newInstance(type: Int): SearchResultFragment = SearchResultFragment()
                .apply {
                    // Existing arguments are reused if present, so their other entries stay
                    // alongside the type.
                    arguments = (arguments ?: Bundle()).apply {
                        putInt(TYPE_KEY, type)
                    }

                }
    }

    val searchType: Int by BundleIntDelegate(TYPE_KEY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultAdapter = SearchTypeAdapter(requireContext(), searchType, getRecyclerView())
    }

    class SearchTypeAdapter(context: Context, type: Int,recyclerView:RecyclerView) : SingleTypeSearchAdapter(context, type,recyclerView) {

        /**
         * Left empty, so a more-click has no effect on this tab.
         */
        override fun onMoreClick(section: SearchMoreSection) {

        }
    }

    override suspend fun requestPage(searchKey: String?, hotKeyId: String?, page: Int): SearchResult? =
            AppServiceLocator.mainApi
                    .searchHome(searchType, hotKeyId, searchKey, page)
                    .awaitLocalContent()

}
