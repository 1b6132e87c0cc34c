package search

import com.torleren.binder.LayoutResItemBinder
import com.torleren.component_list.R

/**
 * 搜索结果-分割线Binder。
 */
class SearchSegmentationBinder : LayoutResItemBinder<SearchConfig>(R.layout.item_search_segmentation)
