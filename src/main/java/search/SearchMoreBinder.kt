package search

import com.torleren.binder.ClickableLayoutItemBinder
import com.torleren.component_list.R

/**
 * 搜索结果-更多Binder。
 */
abstract class SearchMoreBinder : ClickableLayoutItemBinder<SearchMoreSection>(R.layout.item_search_more)
