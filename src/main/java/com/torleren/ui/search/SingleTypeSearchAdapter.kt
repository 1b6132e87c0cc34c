/*
 * Shows results for one search type and appends each new page unless refresh is set. category is
 * the tab config whose searchTypeCode equals searchType. It is looked up once, when the adapter is
 * created. A refresh with no results shows an empty item, followed by whatever the other tabs
 * found.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.search.SearchResult

/**
 * [searchType]分类搜索结果
 */
abstract class SingleTypeSearchAdapter(
    context: Context,
    /**要展示的分类的type。*/
    val searchType: Int,
    contentView: RecyclerView
) : SearchResultNavigator(context, contentView) {
    /**
     * searchType must match a tab's code; with no match the null is cast to a non-null type and
     * creation fails.
     */
    @Suppress("UNCHECKED_CAST")
    val category = (SearchTabConfig.allTabs.firstOrNull { it.searchTypeCode == searchType } as SearchTabConfig<Any>)

    override fun onSearchResult(refresh: Boolean, result: SearchResult) {
        // Without refresh the old items stay, so later pages are appended below them.
        if (refresh) {
            clearItems()
        }
        if (result.isEmptyContent()) {
            // An empty page loaded without refresh adds nothing and leaves the list as it was.
            if (refresh) {
                addSingleItem(result)//添加"空布局"
                //仅当无输出数据时才输出其他“更多XXX可能”的结果
                SearchTabConfig.allTabs.forEach {
                    it.resultMapper(result)?.also { data ->
                        if (data.isNotEmpty()) {
                            //在开头添加一个[it.titleResId]
                            addSingleItem(context.getString(it.titleResId))
                            addListItemsWithParams(data, toLayoutParamsCreator(it))
                        }
                    }
                }
            }
        } else {
            // Only this tab's mapping is used; a null mapping adds nothing for this page.
            val listData: List<Any>? = category.resultMapper(result)
            listData?.also { addListItemsWithParams(it, toLayoutParamsCreator(category)) }
        }
        adapter.notifyDataSetChanged()
    }
}
