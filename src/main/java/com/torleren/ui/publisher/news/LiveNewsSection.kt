/*
 * An abstract list section that shows LiveDetailInfo items in a RecyclerView, either as a short
 * preview that can be expanded or as a full list. The init block sets a linear layout and
 * registers two item binders for LiveDetailInfo. It also registers a binder for the CollapsedData
 * "more" row, whose click expands the hidden items through ExpandableSection. Last, it wraps the
 * adapter with a header view and a load-more footer and installs that wrapper on the RecyclerView.
 * Subclasses supply onItemClick, which both item binders forward their clicks to.
 */
package com.torleren.ui.publisher.news

import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.zhy.WrapperAdapterFactory
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section.ExpandableSection
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import density.dp
import com.torleren.util.recyclerview.MultiTypeLpRecyclerViewAdapter.BinderLayoutParams
import com.torleren.util.recyclerview.TypedMultiTypeLpRecyclerViewAdapter
import com.torleren.viewModel.marginTop
import app.publisher.CollapsedData
import app.publisher.LiveHeadBinder
import app.publisher.LiveHeadMoreBinder
import app.publisher.PublisherLiveVideoAllBinder

/**
 * 直播列表section，超过3条时折叠显示
 */
abstract class LiveNewsSection(context: Context, contentView: RecyclerView) :
    TypedMultiTypeLpRecyclerViewAdapter(contentView) {

    /**
     * 折叠绑定
     */
    private val listBinding by lazy {
        // Being lazy, this is built on first access, which happens in the more-row click handler;
        // the section is passed in as the adapter it inserts into.
        object : ExpandableSection<CollapsedData, List<LiveDetailInfo>>(this) {
            override fun insertExpanded(
                position: Int,
                list: List<LiveDetailInfo>
            ) {
                // Expanded rows get LiveHeadBinder so they look like the three preview rows above
                // them; ExpandableSection supplies the insert position.
                addTypedListItems(position, list) { _, _ ->
                    BinderLayoutParams<LiveDetailInfo>(
                        null
                    ).apply { binderClazz = LiveHeadBinder::class.java }
                }
            }
        }
    }

    /**
     * Assigned once in init; the RecyclerView shows this wrapper, not adapter, so the header and
     * footer appear around the items.
     */
    val wrapperAdapter: WrapperAdapter

    init {
        //item
        contentView.layoutManager = LinearLayoutManager(context)
        // Both delegates serve the same class; the one that renders a given item is picked by the
        // binderClazz set in the BinderLayoutParams when that item is added.
        adapter.registerBinders(
            LiveDetailInfo::class.java,
            arrayOf<ItemViewDelegate<LiveDetailInfo, *>>(
                object : LiveHeadBinder() {
                    override fun onBeanClick(info: LiveDetailInfo) {
                        this@LiveNewsSection.onItemClick(info)
                    }
                },
                object : PublisherLiveVideoAllBinder() {
                    override fun onBeanClick(info: LiveDetailInfo) {
                        this@LiveNewsSection.onItemClick(info)
                    }
                })
        )
        adapter.register(CollapsedData::class.java, object : LiveHeadMoreBinder() {
            override fun onBeanClick(value: CollapsedData) {
                // The clicked CollapsedData is passed as the section key, and its collapsedData
                // list supplies the items to insert.
                listBinding.expandSection(value, value.collapsedData)
            }

        })
        // Wrapping happens after every binder is registered on adapter.
        wrapperAdapter = WrapperAdapterFactory.wrap(adapter)
        /**头部 */
        val header = LayoutInflater.from(context)
            .inflate(
                R.layout.item_main_tab_main_recommend_logo,
                contentView,
                false
            )
        // Gives the header a 24 dp top margin.
        header.marginTop = context.dp(24.0f)
        // The header lives in the wrapper rather than in the item list built by the add methods.
        wrapperAdapter.addHeaderView(0, header)
        /**底部*/
        wrapperAdapter.setLoadMoreView(R.layout.item_loading_more)
        contentView.adapter = wrapperAdapter
    }

    /**
     * 以全部样式添加items
     */
    fun replaceItems(items: List<LiveDetailInfo>) {
        // Every item here uses PublisherLiveVideoAllBinder, the full-list style, unlike the
        // LiveHeadBinder rows of the preview.
        addTypedListItems(list = items) { _: Int, _: LiveDetailInfo ->
            BinderLayoutParams<LiveDetailInfo>(
                null
            ).apply { binderClazz = PublisherLiveVideoAllBinder::class.java }
        }
        //adapter
        adapter
            .notifyDataSetChanged()
    }

    /**
     * 展示预览
     */
    fun showPreview(items: List<LiveDetailInfo>) {
        // Clearing first stops repeated calls from stacking preview rows.
        clearItems()
        //列表大于3条折叠
        if (items.size > 3) {
            // Example: with 5 items, indices 0 to 2 are shown, and the row added below holds items
            // 3 and 4 for later expansion.
            addTypedListItems(list = items.subList(0, 3)) { _: Int, _: LiveDetailInfo ->
                BinderLayoutParams<LiveDetailInfo>(
                    null
                ).apply { binderClazz = LiveHeadBinder::class.java }
            }
            addTypedSingleItem(
                item = CollapsedData("\u67e5\u770b\u66f4\u591a", items.subList(3, items.size))
            )
        } else {
            // With three or fewer items, all are shown and no more row is added.
            addTypedListItems(list = items) { _: Int, _: LiveDetailInfo ->
                BinderLayoutParams<LiveDetailInfo>(
                    null
                ).apply { binderClazz = LiveHeadBinder::class.java }
            }
        }
        //adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * 是否展示 加载完毕
     */
    fun setLoadingMoreVisible(visible: Boolean) {
        // Only forwards the flag to the wrapper's footer.
        wrapperAdapter.setLoadMoreVisible(visible)
    }

    /**
     * 点击item
     */
    abstract fun onItemClick(info: LiveDetailInfo)
}
