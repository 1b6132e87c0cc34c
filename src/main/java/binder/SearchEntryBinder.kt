package binder

import com.torleren.binder.ClickableLayoutItemBinder
import com.torleren.component_list.R

/**
 * 搜索结果-入口Binder。
 */
abstract class SearchEntryBinder : ClickableLayoutItemBinder<SearchEntry>(R.layout.item_search_more)
