/*
 * Lays out the course home page as a two-column grid and turns taps on its items into abstract
 * callbacks for subclasses. In init, one binder is registered for each item type. The adapter is
 * then wrapped so that a logo header and a loading-more footer can be added, and the wrapped
 * adapter is installed on the RecyclerView. bindCourseBean rebuilds the list from a CourseBean in
 * this order: an optional search bar, the index header, then each CourseTitle followed by its
 * sections. The title's sort value decides how its sections are laid out. For sort 3 an extra
 * DownloadEventHub item is added, and MoreSectionHandler can later insert more sections at a given
 * index.
 */
package com.torleren.ui.course.index

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.course.holders.CourseHeadBinder
import app.course.holders.CourseIndexHeader
import app.course.holders.CourseItemReplaceBinder
import app.course.holders.CourseKnowledgeBinder
import coursebinders.DownloadEventHub
import app.course.holders.LikeRecommendItemBinder
import coursebinders.ModuleTitleBinder
import app.course.holders.SpecialsBinder
import app.course.holders.SpecialsGroup
import app.course.holders.SuperItemBinder
import app.course.holders.TodayFreeBinder
import app.course.holders.VoiceSchoolBinder
import app.section.ReplaceableSection
import density.DensityUtils
import com.drakeet.multitype.d
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.app.EsApplication
import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseSection
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.CourseType
import com.torleren.bean.main.Flash
import com.torleren.bean.main.V9MainSection
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.util.DensityUtil
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding.TypedLayoutParams
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.v9binding.SearchBinder
import com.torleren.viewModel.setMarginTop
import wrapper.wrap

/**
 * 课程列表绑定.
 */
abstract class CourseListBinding(private val activity: Activity, contentView: RecyclerView) :
    TypedGridSpanBinding(contentView, SPAN_COUNT) {

    /**
     * When a replaceable hub item is bound, its sections are inserted at the hub's index through
     * the private bindSectionList overload.
     */
    private class MoreSectionHandler(private val owner: CourseListBinding) :
        ReplaceableSection<DownloadEventHub, List<CourseSection>>(owner) {
        override fun onBind(index: Int, data: DownloadEventHub) {
            owner.bindSectionList(index, data.data)
        }
    }

    private val sectionBinder = lazy(AbsGridSpanRecyclerViewBinding.emptyRect) { MoreSectionHandler(this) }

    @Suppress("UNCHECKED_CAST")
    val section: ReplaceableSection<DownloadEventHub, List<CourseSection>> get() = sectionBinder.value as ReplaceableSection<DownloadEventHub, List<CourseSection>>

    /**
     * Assigned in init once every binder is registered, and installed as the RecyclerView's
     * adapter in place of the plain adapter.
     */
    val wrapperAdapter: WrapperAdapter

    init {
        @Suppress("LeakingThis")
        adapter.register(V9MainSection::class.java, object : SearchBinder() {
            override fun onClick(section: V9MainSection) = this@CourseListBinding.onMainSectionClick(section)
        })

        adapter.register(CourseIndexHeader::class.java, object : CourseHeadBinder(activity) {

            override fun onFlashBannerClick(flash: Flash) = this@CourseListBinding.onFlashClick(flash)

            override fun onFlashDirectionClick(flash: Flash) = this@CourseListBinding.onFlashAction(flash)

            override fun onCourseTypeClick(type: CourseType) = this@CourseListBinding.onCourseTypeClick(type)

        })

        adapter.register(CourseTitle::class.java, object : ModuleTitleBinder() {
            override fun onClick(title: CourseTitle) = this@CourseListBinding.onTitleClick(title)
        })

        // Registers several binders for the same CourseSection type. The layout params built in
        // the bind methods below name the binder class that each item uses.
        registerBinders(adapter, CourseSection::class.java, object : TodayFreeBinder() {
            // TodayFreeBinder reports its button tap with fromButton true and a tap on the card
            // with false.
            override fun onSectionClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section, true)
            override fun onClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section, false)
        }, object : SuperItemBinder() {
            override fun onClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section)
        }, object : LikeRecommendItemBinder() {
            override fun onClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section)
        }, object : VoiceSchoolBinder() {
            override fun onClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section)
        }, object : CourseKnowledgeBinder() {
            override fun onClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section)
        })

        adapter.register(SpecialsGroup::class.java, object : SpecialsBinder() {
            override fun onMoreClick(more: MainMore<CourseTitle>) = this@CourseListBinding.onMoreClick(more)
            override fun onSectionClick(section: CourseSection) = this@CourseListBinding.onSectionClick(section)
        })

        adapter.register(DownloadEventHub::class.java, object : CourseItemReplaceBinder() {
            override fun onClick(u: DownloadEventHub) = this@CourseListBinding.onSectionGroupClick(u)
        })

        wrapperAdapter = adapter.wrap()
        // 添加头部卡片
        val logoView = LayoutInflater.from(activity)
            .inflate(com.torleren.component_list.R.layout.item_main_tab_main_recommend_logo, contentView, false)
        // The logo header goes in at header index 0 with a 24dp top margin, and the loading-more
        // layout is used as the footer.
        logoView.setMarginTop(DensityUtil.dp2px(24f))
        wrapperAdapter.addHeaderView(0, logoView)
        wrapperAdapter.setLoadMoreView(com.torleren.component_list.R.layout.item_loading_more)
        contentView.adapter = wrapperAdapter
    }

    /**
     * Every section spans all columns, has no spacing and is drawn by the given binder class.
     */
    private fun bindSectionsWithBinder(sections: List<CourseSection>, binderClazz: Class<out d<CourseSection, *>?>) {
        addTypedListItems(list = sections) { _, _ ->
            TypedLayoutParams<CourseSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyRect, null).apply {
                binderClass = binderClazz
            }
        }
    }

    /**
     * Chooses a layout from title.sort. Only sort 3 uses positionStart, and a sort outside 1 to 7
     * adds no rows beyond the title item that was already added.
     */
    open fun bindTitle(bean: CourseBean, positionStart: Int, title: CourseTitle) {
        when (title.sort) {
            1 -> bindPlainTitle(title)
            2 -> bindBannerTitle(title)
            3 -> bindSectionList(positionStart, title.data)
            4 -> bindLinkTitle(title)
            5 -> bindTitleItem(title)
            6 -> bindListTitle(title)
            7 -> bindModuleTitle(title)
        }
    }

    private fun bindTitleItem(title: CourseTitle) {
        addTypedItem(item = SpecialsGroup(title))
    }

    /**
     * Inserts half-width cards from positionStart. Even indexes get the left inset and odd indexes
     * the right inset, so indexes 0 and 1 share a row, and so do 2 and 3.
     */
    private fun bindSectionList(positionStart: Int, sections: List<CourseSection>) {
        addTypedListItems(positionStart, sections, fun(i: Int, _: CourseSection): TypedLayoutParams<CourseSection> =
            TypedLayoutParams(
                1,
                if (i and 1 == 0) leftSpacing else rightSpacing,
                LikeRecommendItemBinder::class.java
            ))
    }

    private fun bindListTitle(title: CourseTitle) {
        bindSectionsWithBinder(title.data, CourseKnowledgeBinder::class.java)
    }

    private fun bindModuleTitle(title: CourseTitle) {
        bindSectionsWithBinder(title.data, CourseKnowledgeBinder::class.java)
    }

    /**
     * Same two-column split as the sort-3 layout, but the cards are drawn by SuperItemBinder.
     */
    private fun bindBannerTitle(title: CourseTitle) {
        addTypedListItems(list = title.data) { i, _ ->
            TypedLayoutParams<CourseSection>(
                1,
                if (i and 1 == 0) leftSpacing else rightSpacing,
                SuperItemBinder::class.java
            )
        }
    }

    private fun bindPlainTitle(title: CourseTitle) {
        bindSectionsWithBinder(title.data, TodayFreeBinder::class.java)
    }

    private fun bindLinkTitle(title: CourseTitle) {
        bindSectionsWithBinder(title.data, VoiceSchoolBinder::class.java)
    }

    /**
     * Appends full-width rows and always replaces each section's page with the detail route,
     * unlike bindCourseBean, which keeps a page that is already set.
     */
    fun bindSectionList(sections: List<CourseSection>) {
        for (section in sections) {
            section.page = "torleren://router/courseDetail/gateway?id=${section.id}"
            addTypedItem(
                item = section,
                params = TypedLayoutParams<CourseSection>(spanCount, AbsGridSpanRecyclerViewBinding.emptyRect, null).apply {
                    binderClass = CourseKnowledgeBinder::class.java
                }
            )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Banner videos are preloaded before the list is cleared and rebuilt, and one
     * notifyDataSetChanged at the end refreshes the whole list.
     */
    open fun bindCourseBean(showSearchBar: Boolean, bean: CourseBean) {

        BannerVideoController.preloadDefault(activity, PlayUrlTransform.BANNER, bean.flash)

        clear()
        if (showSearchBar) {
            addTypedItem(item = SearchBarAnimController.create())
        }
        addTypedItem(item = CourseIndexHeader(bean))
        for (title: CourseTitle in bean.knowledge) {
            addTypedItem(item = title)
            for (section: CourseSection in title.data) {
                section.page = section.page ?: when (title.sort) {
                    5 -> "torleren://router/courseBundle/gateway?id=${section.id}"
                    else-> "torleren://router/courseDetail/gateway?id=${section.id}"
                }
            }
            // Passing items.size as the start position places sort-3 sections right after their
            // title item, and the hub item is then appended after them.
            bindTitle(bean, items.size, title)
            if (title.sort == 3) {
                addTypedItem(item = DownloadEventHub(title))
            }
        }

        adapter.notifyDataSetChanged()
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        wrapperAdapter.setLoadMoreEnabled(enabled)
    }

    abstract fun onTitleClick(title: CourseTitle)

    /**
     * Passing false by default means every binder except the TodayFree button reports a plain card
     * tap.
     */
    abstract fun onSectionClick(
        section: CourseSection,
        fromButton: Boolean = false
    )

    abstract fun onCourseTypeClick(type: CourseType)

    abstract fun onFlashClick(flash: Flash)

    abstract fun onFlashAction(flash: Flash)

    abstract fun onMoreClick(more: MainMore<CourseTitle>)

    abstract fun onSectionGroupClick(u: DownloadEventHub)

    abstract fun onMainSectionClick(section: V9MainSection)

    companion object {

        // Full-width items use the whole spanCount, and half-width cards use a span of 1 out of
        // these 2 columns.
        const val SPAN_COUNT = 2

        // 10.5dp is converted to pixels once, through the application instance, when the companion
        // is first used.
        private val itemSpacing = DensityUtils.dpToPx(EsApplication.getInstance(), 10.5f)
        // The left-column card is inset on its left edge and the right-column card on its right
        // edge.
        private val leftSpacing = Rect(itemSpacing, 0, 0, 0)
        private val rightSpacing = Rect(0, 0, itemSpacing, 0)

    }
}
