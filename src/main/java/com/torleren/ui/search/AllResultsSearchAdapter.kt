/*
 * Rebuilds the whole list on every search, whatever the refresh flag says. It adds a fixed "more
 * possibilities" title, then the video, live and course groups, each mapped from the result and
 * laid out by its own tab config, with a search.SearchConfig item between groups. Clicks on a "see
 * more" item do nothing here.
 */
package com.torleren.ui.search

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.search.SearchResult
import com.torleren.component_list.R
import search.SearchMoreSection

/**
 * 全部搜索结果
 */
class AllResultsSearchAdapter(
    context: Context,
    contentView: RecyclerView
) : SearchResultNavigator(context, contentView) {
    override fun onSearchResult(refresh: Boolean, result: SearchResult) {
        clearItems()

        //显示出"更多可能"
        addSingleItem(context.getString(R.string.search_morePossibility))
        //添加视频
        SearchTabConfig.videoTab.run {
            // A null mapping counts as empty, so the group adds nothing, but the
            // search.SearchConfig item after it is still added.
            addListItemsWithParams(resultMapper(result) ?: emptyList(), toLayoutParamsCreator(this))
        }
        addSingleItem(search.SearchConfig)

        //添加直播
        SearchTabConfig.liveTab.run {
            addListItemsWithParams(resultMapper(result) ?: emptyList(), toLayoutParamsCreator(this))
        }
        addSingleItem(search.SearchConfig)

        //添加课程
        SearchTabConfig.courseTab.run {
            addListItemsWithParams(resultMapper(result) ?: emptyList(), toLayoutParamsCreator(this))
        }

        adapter.notifyDataSetChanged()
    }

    override fun onMoreClick(section: SearchMoreSection) {

    }
}
