/*
 * Builds the combined result list from scratch on each call and ignores refresh. It starts with
 * the result itself when it is empty, then the live-speech title group, then a titled block for
 * every tab that has data. Each block may get "see more" items and ends with a divider. The
 * adapter is notified once, after all items are in place.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.search.SearchResult
import search.SearchMoreSection

/**
 * 综合搜索
 */
abstract class MixedSearchAdapter(context: Context, contentView: RecyclerView) :
    SearchResultNavigator(context, contentView) {
    override fun onSearchResult(refresh: Boolean, result: SearchResult) {
        clearItems()

        // An empty result only adds this leading item; the tab loops still run and can add groups
        // below it.
        if (result.isEmptyContent()) {
            addSingleItem(result)
        }

        //添加"关键词相关的听见直播"
        SearchTabConfig.liveSpeechTitleTab.run {
            resultMapper(result)?.also {
                if (it.isNotEmpty()) {
                    addListItemsWithParams(it, toLayoutParamsCreator(this))
                    addSingleItem(search.SearchConfig)//添加分隔View
                }
            }
        }

        SearchTabConfig.allTabs.forEach {
            it.resultMapper(result)?.also { data ->
                if (data.isNotEmpty()) {
                    //在开头添加一个[it.titleResId]
                    addSingleItem(context.getString(it.titleResId))
                    addListItemsWithParams(data, toLayoutParamsCreator(it))
                    //大于2个结果时加一项“查看更多”
                    if (data.size > 2)
                        addSingleItem(SearchMoreSection(it.searchTypeCode))

                    //对于图文和仅听见，对一级分类稍稍特殊处理
                    //如果直接查到的这个分类内，子分类的数量超过限制，也需要添加一项“查看更多”
                    if ((it.resultMapper == SearchResult::image_texts
                                || it.resultMapper == SearchResult::speech_files)
                        && (data.first() as V9MainSection).data.size > 2
                    ) {
                        // For image-text and speech-only tabs the first item is read as a
                        // V9MainSection and its nested data is counted. If both checks pass, the
                        // same tab gets two see-more items with the same code.
                        addSingleItem(SearchMoreSection(it.searchTypeCode))
                    }
                    addSingleItem(search.SearchConfig)//添加分隔View
                }
            }
        }

        adapter.notifyDataSetChanged()
    }
}
