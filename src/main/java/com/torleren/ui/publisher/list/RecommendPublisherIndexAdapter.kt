/*
 * Builds the recommended publisher list: header rows from the superclass's items come first, then
 * letter groups of publishers that a category row can narrow, with a side letter index for jumping
 * to groups. The adapter renders a CompositeList of items and filteredItems, so the scroll
 * listener and index lookups search that combined list. updateSections appends the category rows
 * and records the header count. bindPublisherGroups fills the groups. A category click rebuilds
 * selectedCategoryIds and reapplies the filter.
 */
package com.torleren.ui.publisher.list

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.binder.TalkerCharBinder
import com.torleren.binder.TalkerIndicatorBinder
import com.torleren.binder.TalkerPinyin
import com.torleren.ui.publisher.list.binder.PublisherCategoryBinder
import com.torleren.ui.publisher.list.binder.PublisherWaitBinder
import com.torleren.ui.publisher.list.binder.SubscribeTitle
import com.torleren.util.ViewGroupTouchListener
import com.torleren.util.kotlin.smoothScrollTo
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding.Companion.emptyRect
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.view.asyncinflater.ViewInflater
import loop.CompositeList
import loop.FilterList
import java.util.ArrayList
import java.util.BitSet

/**
 * @param rgIndicator 快速索引的ViewGroup
 */
abstract class RecommendPublisherIndexAdapter(
    activity: Activity,
    contentView: RecyclerView,
    rgIndicator: ViewGroup, ) : PublisherListAdapter(activity, contentView) {

    private val recyclerView = contentView

    /**
     * A–Z plus '#', 27 entries; this order sets both the indicator order and the order in which
     * bindPublisherGroups adds groups.
     */
    private val indexEntries = ArrayList<TalkerPinyin>(27).apply {
        addAll(('A'..'Z').map { TalkerPinyin(it) })
        add(TalkerPinyin('#'))
    }

    /**
     * Holds one bit per id of the selected category; an empty set means no category narrows the
     * list.
     */
    private var selectedCategoryIds = BitSet()

    /**
     * Non-publisher entries such as the letter headers always pass; a publisher passes when no bit
     * is set or its id bit is set. For example, with bits 3 and 7 set, publisher 7 stays and
     * publisher 5 is hidden.
     */
    private val filteredItems = FilterList<Any>(ArrayList(), false) {
        it is Char || it !is Publisher || selectedCategoryIds.isEmpty || selectedCategoryIds[it.id]
    }

    private val indexClickListener = object : TalkerIndicatorBinder() {
        override fun onBeanClick(entry: TalkerPinyin) {
            // Letters are found by equality in the combined list; a letter with no group gives -1,
            // so nothing scrolls.
            val index = this@RecommendPublisherIndexAdapter.adapter.items.indexOf(entry)
            if (index >= 0) {
                smoothScrollTo(recyclerView, index)
            }
        }
    }

    private val scrollListener: FastScrollerRecyclerViewScrollListener

    init {
        adapter.items = CompositeList(items, filteredItems)
        // 首先注册顶部分类按钮分类切换点击逻辑
        @Suppress("UNCHECKED_CAST")
        adapter.register(PublisherIndexList.Title::class.java as Class<PublisherIndexList.Title<PublisherIndexList.Category>>, object : PublisherCategoryBinder() {
            override fun onItemClick(category: PublisherIndexList.Category) {
                // Clearing first makes each click replace the previous selection rather than add
                // to it.
                selectedCategoryIds.clear()
                category.categoryContentIds.forEach { selectedCategoryIds[it] = true }

                // The filter is recomputed before the full refresh, so the adapter never renders a
                // stale subset.
                filteredItems.applyFilter()
                this.adapter.notifyDataSetChanged()
            }
        })
        // 注册索引字符绑定逻辑
        adapter.register(TalkerPinyin::class.java, TalkerCharBinder())
        // 初始化索引View
        rgIndicator.setOnTouchListener(ViewGroupTouchListener(rgIndicator))
        // Inflates one indicator view per letter, each reporting clicks to indexClickListener.
        ViewInflater.inflate(rgIndicator, indexEntries, indexClickListener)
        // 监听recyclerView的滚动事件，修正指定position的索引点击状态
        scrollListener = FastScrollerRecyclerViewScrollListener(rgIndicator, adapter.items)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun updateSections(indexList: PublisherIndexList, sections: List<V9MainSection>) {
        super.updateSections(indexList, sections)
        // 处理分类部分内容
        indexList.category?.let {
            addTypedSingleItem(item = SubscribeTitle(it.title))

            // Prepends a "全部" entry with no ids; choosing it leaves the bit set empty, so every
            // publisher shows. Null data yields only that entry.
            val newCategory = emptyList<PublisherIndexList.Category>() + PublisherIndexList.Category("全部", "", intArrayOf()) + it.data.orEmpty()

            // The copy carries the extended list, and the indexList's own data is left unchanged.
            addTypedSingleItem(item = it.copy(data = newCategory))
        }
        adapter.notifyDataSetChanged()
        // Taken after the title and category rows are added, so it counts every header row.
        scrollListener.stickyPosition = items.size
    }

    /**
     * 用于绑定字母分组对应Items，同时注册层级逻辑
     */
    fun bindPublisherGroups(map: Map<Char, List<Publisher>>) {
        // The superclass map is written through a mutable cast so publisher rows can get their own
        // layout params.
        val layoutParamsMap = layoutParamsMap as MutableMap<Any, Any>
        indexEntries.forEach {
            // Only letters present in the map get a header, and map keys outside A–Z and '#' are
            // ignored; groups are appended, so a second call adds them again.
            map[it.indicatorChar]?.let {  publishers ->
                filteredItems.add(it)
                filteredItems.addAll(publishers)
                // Each publisher row uses spanCount with emptyRect and is bound by
                // PublisherWaitBinder.
                publishers.forEach { publisher ->
                    layoutParamsMap[publisher] = TypedGridSpanBinding.TypedLayoutParams<Publisher>(spanCount, emptyRect, PublisherWaitBinder::class.java)
                }
            }
        }
        filteredItems.applyFilter()
        adapter.notifyDataSetChanged()
    }
}
