package com.torleren.ui.publisher.news

import ad.makeHeadFootAdapter
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section.ExpandableSection
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.util.dp
import com.torleren.util.recyclerview.MultiTypeLpRecyclerViewAdapter.BinderLayoutParams
import com.torleren.util.recyclerview.TypedMultiTypeLpRecyclerViewAdapter
import com.torleren.viewModel.setMarginTop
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
        // Expanded rows use LiveHeadBinder, so the hidden items look the same as the three preview
        // rows above them.
        object : ExpandableSection<List<LiveDetailInfo>>(this) {
            override fun insertExpanded(
                position: Int,
                list: List<LiveDetailInfo>
            ) {
                insertTypedListItems(position, list) { _, _ ->
                    BinderLayoutParams<LiveDetailInfo>(
                        null
                    ).apply { setBinderClass(LiveHeadBinder::class.java) }
                }
            }
        }
    }

    /**
     * Wraps the adapter with a header and a load-more footer. The RecyclerView gets this wrapper,
     * so its positions are shifted by the header row.
     */
    val wrapperAdapter: WrapperAdapter

    init {
        //item
        contentView.layoutManager = LinearLayoutManager(context)
        // Both binders handle LiveDetailInfo. Each item picks one through setBinderClass in its
        // BinderLayoutParams. Clicks from either binder go to onItemClick.
        registerBinders(
            adapter,
            LiveDetailInfo::class.java,
            arrayOf(
                object : LiveHeadBinder() {
                    override fun onLiveClick(info: LiveDetailInfo) {
                        this@LiveNewsSection.onItemClick(info)
                    }
                },
                object : PublisherLiveVideoAllBinder() {
                    override fun onLiveClick(info: LiveDetailInfo) {
                        this@LiveNewsSection.onItemClick(info)
                    }
                })
        )
        // Tapping the "more" row passes that row and the items it holds to expandSection.
        adapter.register(CollapsedData::class.java, object : LiveHeadMoreBinder() {
            override fun onMoreClick(value: CollapsedData) {
                listBinding.expandSection(value, value.items)
            }

        })
        wrapperAdapter = makeHeadFootAdapter(adapter)
        /**头部 */
        val header = LayoutInflater.from(context)
            .inflate(
                R.layout.item_main_tab_main_recommend_logo,
                contentView,
                false
            )
        header.setMarginTop(24.0f.dp)
        wrapperAdapter.addHeaderView(0, header)
        /**底部*/
        wrapperAdapter.setLoadMoreView(R.layout.item_loading_more)
        // Attached only after the header and the load-more view are set up.
        contentView.adapter = wrapperAdapter
    }

    /**
     * 以全部样式添加items
     */
    fun replaceItems(items: List<LiveDetailInfo>) {
        // Every item uses the full PublisherLiveVideoAllBinder style, with no folding.
        addListItemsWithParams(list = items) { _: Int, _: LiveDetailInfo ->
            BinderLayoutParams<LiveDetailInfo>(
                null
            ).apply { setBinderClass(PublisherLiveVideoAllBinder::class.java) }
        }
        //adapter
        adapter
            .notifyDataSetChanged()
    }

    /**
     * 展示预览
     */
    fun showPreview(items: List<LiveDetailInfo>) {
        // Clearing first makes the preview replace what was shown before.
        clear()
        //列表大于3条折叠
        if (items.size > 3) {
            // Only the first three items are shown. With 5 items, rows 0–2 are shown and items 3–4
            // are held by the CollapsedData row. With exactly 3 items, nothing is folded.
            addListItemsWithParams(list = items.subList(0, 3)) { _: Int, _: LiveDetailInfo ->
                BinderLayoutParams<LiveDetailInfo>(
                    null
                ).apply { setBinderClass(LiveHeadBinder::class.java) }
            }
            // This row is drawn by the LiveHeadMoreBinder registered for CollapsedData.
            addSingleItemWithParams(
                item = CollapsedData("\u67e5\u770b\u66f4\u591a", items.subList(3, items.size))
            )
        } else {
            addListItemsWithParams(list = items) { _: Int, _: LiveDetailInfo ->
                BinderLayoutParams<LiveDetailInfo>(
                    null
                ).apply { setBinderClass(LiveHeadBinder::class.java) }
            }
        }
        //adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * 是否展示 加载完毕
     */
    fun setLoadingMoreVisible(visible: Boolean) {
        wrapperAdapter.setLoadMoreVisible(visible)
    }

    /**
     * 点击item
     */
    abstract fun onItemClick(info: LiveDetailInfo)
}
