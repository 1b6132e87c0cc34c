/*
 * Comprehensive search tab that requests the comprehensive type code and shows the mixed result
 * adapter. Paging is switched off after every load and when the view is created, so only one page
 * is shown. A more-click passes the section's content as a tab index to the hosting
 * SearchActivity.
 */
package com.torleren.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.search.SearchResult
import com.torleren.retrofitUtil.awaitLocalContent
import search.SearchMoreSection

/**
 * 综合搜索结果
 */
class SearchResultAllFragment : BaseSearchResultFragment() {
    companion object {
        fun newInstance(): SearchResultAllFragment = SearchResultAllFragment()
    }

    private lateinit var moreListener: IndexSelectionListener

    override fun onLoadFinished() {
        // Runs after the base class may have enabled load-more for a non-empty result, so this tab
        // never pages.
        setLoadMoreEnabled(false)
        super.onLoadFinished()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? SearchActivity)?.run { moreListener = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultAdapter = object : MixedSearchAdapter(requireActivity(), getRecyclerView()) {
            override fun onMoreClick(section: SearchMoreSection) {
                moreListener.onIndexSelected(section.content)
            }
        }

        setLoadMoreEnabled(false)
    }

    override suspend fun requestPage(searchKey: String?, hotKeyId: String?, page: Int): SearchResult? =
            AppServiceLocator.mainApi
                    .searchHome(SearchTabConfig.comprehensiveTab.searchTypeCode, hotKeyId, searchKey, page)
                    .awaitLocalContent()
}
