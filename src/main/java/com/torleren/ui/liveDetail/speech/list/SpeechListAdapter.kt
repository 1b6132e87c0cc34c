/*
 * Builds the lecture list as a single-column RecyclerView over a filtered item list. It registers
 * one binder per item type and forwards every click to abstract callbacks. updateSections rebuilds
 * the items in a fixed order: search bar, then, when a header is given, the banner, an optional
 * ad-line or domain-navigation row and the category header, and finally the lecture sections.
 * Choosing a category replaces speechIds, which the list filter uses to hide MainSectionBean items
 * whose id bit is clear, while an empty BitSet shows every section. After each change the list is
 * refiltered and the whole adapter is redrawn.
 */
package com.torleren.ui.liveDetail.speech.list

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.v9binding.AdLineBinder
import com.torleren.v9binding.AdLines
import com.torleren.v9binding.DomainMenusBinder
import com.torleren.v9binding.SearchBinder
import com.torleren.v9binding.SpeechLargeBinder
import loop.FilterList
import java.util.ArrayList
import java.util.BitSet

/**
 * 讲座列表
 */
abstract class SpeechListAdapter(
    activity: Activity,
    contentView: RecyclerView,
    private val filteredList: FilterList<Any> = FilterList(ArrayList(), false, AlwaysTrueFilter),
) : TypedGridSpanBinding(contentView, 2, filteredList) {
    /**
     * 过滤条件使用
     */
    var speechIds = BitSet()
        /**
         * Only selectCategory replaces it, so the filter and the chosen category stay in step.
         */
        private set

    //region 内部类声明
    private object AlwaysTrueFilter : (Any) -> Boolean {
        /**
         * Keeps every item until init installs the speechIds filter.
         */
        override fun invoke(p1: Any) = true
    }

    /**
     * 横幅Binder
     */
    private class FlashBannerBinder(activity: Activity, private val owner: SpeechListAdapter) :
        LiveSpeechHeaderBannerBinder(activity) {
        /**
         * Passes banner flash clicks on to the adapter's own abstract callback.
         */
        override fun onFlashClick(flash: Flash) = owner.onFlashClick(flash)
    }
    //endregion 内部类声明

    init {
        //region 拦截过滤条件
        filteredList.setFilter { if (it is MainSectionBean) speechIds.isEmpty || speechIds[it.id] else true }
        //endregion 拦截过滤条件

        contentView.layoutManager = LinearLayoutManager(contentView.context)

        // Banner lists and category headers each get their own binder; category clicks go straight
        // to selectCategory.
        adapter.register(LiveSpeechBannerList::class.java, FlashBannerBinder(activity, this))
        adapter.register(LiveSpeechHeader::class.java, object : IncludeLiveSpeechHeaderBinder() {
            override fun onCategoryClicked(category: LiveSpeechCategory) {
                selectCategory(category)
            }
        })
        adapter.register(MainSectionBean::class.java, object : SpeechLargeBinder() {
            override fun onSpeechClick(info: SpeechNewInfo) {
                this@SpeechListAdapter.onNewInfoClick(info)
            }

            override fun onBeanClick(bean: MainSectionBean) {
                this@SpeechListAdapter.onSectionClick(bean)
            }
        })

        // Two binders share the V9MainSection type. updateSections chooses between them by setting
        // binderClazz on each item's layout params.
        adapter.registerBinders(
            V9MainSection::class.java, arrayOf<ItemViewDelegate<V9MainSection, *>>(
                object : DomainMenusBinder() {
                    override fun onBeanClick(bean: MainSectionBean) {
                        this@SpeechListAdapter.onSectionClick(bean)
                    }
                },
                object : SearchBinder() {
                    override fun onBeanClick(section: V9MainSection) {
                        this@SpeechListAdapter.onV9SectionClick(section)
                    }
                }
            )
        )

        adapter.register(AdLines::class.java, object : AdLineBinder() {
            override fun onBeanClick(bean: MainSectionBean) {
                this@SpeechListAdapter.onSectionClick(bean)
            }
        })
    }

    //region 事件回调
    abstract fun onFlashClick(flash: Flash)

    abstract fun onSectionClick(bean: MainSectionBean)

    abstract fun onV9SectionClick(section: V9MainSection)

    abstract fun onNewInfoClick(info: SpeechNewInfo)
    //endregion 事件回调

    //region 数据处理
    open fun updateSections(header: LiveSpeechHeader?, section: V9MainSection?, list: List<MainSectionBean>) {
        // Cleared first so that repeated updates never duplicate rows.
        clearItems()

        // The search bar spans every column and uses the empty rect, with the search binder chosen
        // explicitly.
        addTypedSingleItem2(
            item = SearchBarAnimController.defaultSection,
            layoutParams = TypedLayoutParams<V9MainSection>(spanCountOf(this), AbsGridSpanRecyclerViewBinding.emptyRect, null)
                .apply { binderClazz = SearchBinder::class.java })
        if (header != null) {
            addTypedSingleItem2(item = LiveSpeechBannerList(header))
            if (section != null) {
                // Any view_type other than these two adds no row.
                when (section.view_type) {
                    V9MainSection.VIEW_TYPE_AD_LINE -> addTypedSingleItem2(item = AdLines(section))

                    V9MainSection.VIEW_TYPE_DOMAIN_NAVIGATION -> addTypedSingleItem2(
                        item = section,
                        layoutParams = TypedLayoutParams<V9MainSection>(spanCountOf(this), AbsGridSpanRecyclerViewBinding.emptyRect, null)
                            .apply { binderClazz = DomainMenusBinder::class.java })
                }
            }
            // The category header follows the banner and the optional section row, just above the
            // sections it filters.
            addTypedSingleItem2(item = header)
        }
        addTypedListItems2(list = list)
        // Refiltered before notifying, so the current speechIds already apply to the newly added
        // sections.
        filteredList.refilter()
        adapter.notifyDataSetChanged()
    }

    /**
     * 选择category请求处理
     */
    open fun selectCategory(category: LiveSpeechCategory) {
        // BitSet equality compares the set bits, so choosing a category with the same ids does
        // nothing. Example: ids {3, 7} keep only sections with id 3 or 7.
        if (speechIds != category.speech_ids) {
            // Stored on the header so the category binder re-checks this chip when it binds again.
            items.filterIsInstance<LiveSpeechHeader>().firstOrNull()?.chosenCategory = category
            speechIds = category.speech_ids
            filteredList.refilter()
            // A full refresh is used because filtering can change both the item count and the
            // positions.
            adapter.notifyDataSetChanged()
        }
    }
    //endregion 数据处理
}
