/*
 * Fills a two-column grid RecyclerView with a talker's detail page. Each non-null section, in the
 * order scene, jinju, video, roadshow, course, adds a title row followed by its items. bindSection
 * picks the binder and the item cap from the section type. Binders are registered once in init,
 * and each forwards its clicks to an abstract callback for a subclass. sectionBeans is written
 * during binding, read by short-video clicks and reset by clearItems.
 */
package com.torleren.ui.talker.detail

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.base.app.EsApplication
import density.DensityUtils
import com.torleren.bean.talker.TalkerDetailBean
import com.torleren.bean.talker.TalkerDetailSection
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.ui.talker.course.TalkerVideoItemBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding.TypedLayoutParams

/**
 * 讲者详情内容适配器，依次展示 scene、jinju、video、roadshow、course 模块。
 */
abstract class TalkerDetailAdapter(recyclerView: RecyclerView) : TypedGridSpanBinding(recyclerView, SPAN_COUNT) {

    companion object {
        /**
         * This is 10.5dp converted to pixels with the application context. It is computed once
         * when the companion initializes, so later density changes are not picked up.
         */
        val spacingPx = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)
        /**
         * startRect has only a left value and goes to even-indexed short-video items; endRect has
         * only a right value and goes to odd-indexed ones.
         */
        private val startRect = Rect(spacingPx, 0, 0, 0)
        private val endRect = Rect(0, 0, spacingPx, 0)
        /**
         * A span of 2 makes a full-width item; a span of 1 puts two items side by side.
         */
        private const val SPAN_COUNT = 2
    }

    /**
     * 类型为 2 的模块的全部数据，点击其中一项时一并回调给[onMoreClick]。
     */
    val sectionBeans = ArrayList<TalkerDetailSectionBean>()

    /**
     * 添加[list]到网格，使用[binderClazz]进行布局渲染。
     */
    private fun addSectionGrid(list: List<TalkerDetailSectionBean>, binderClazz: Class<out ItemViewDelegate<TalkerDetailSectionBean, *>>) {
        addTypedListItems(list = list) { _, _ ->
            TypedLayoutParams<TalkerDetailSectionBean>(spanCount, AbsGridSpanRecyclerViewBinding.emptyRect, null).apply {
                this.binderClazz = binderClazz
            }
        }
    }

    /**
     * 展示讲者详情的列表项到recyclerView。
     */
    open fun bindDetail(bean: TalkerDetailBean) {
        // The overridden clearItems also empties sectionBeans, so a rebind does not keep the
        // previous talker's short videos.
        clearItems()
        // Null sections are skipped, so a missing module adds neither a title row nor items.
        arrayOf(bean.scene, bean.jinju, bean.video, bean.roadshow, bean.course).forEach { section ->
            section?.let { presentSection ->
                addTypedSingleItem(item = presentSection)
                // The title row is added before its items, so it sits directly above them.
                bindSection(presentSection, bean.talker)
            }
        }
        // A single full refresh is issued after all rows have been added.
        adapter.notifyDataSetChanged()
    }

    /**
     * 设置讲者详情的其中的一个模块[TalkerDetailSection]到recyclerView。
     */
    private fun bindSection(section: TalkerDetailSection, talker: Talker?) {
        when (section.type) {
            1 -> {
                addSectionGrid(section.list, TalkerDetailSiteBinder::class.java)
            }
            // 全部数据另存一份并各自附上讲者的副本，列表中最多展示两项
            2 -> {
                // Every item is appended, not only the two shown, so onMoreClick receives the
                // whole list. The loop then gives each stored bean its own one-element list
                // holding a copy of the talker, or null when talker is null.
                sectionBeans += section.list
                sectionBeans.forEach {
                    it.talker = talker?.copy()?.let { talkerCopy -> listOf(talkerCopy) }
                }
                // For example, five items give the sublist at indices 0 and 1. subList returns a
                // view over section.list, not a copy.
                val list = section.list.let { if (it.size > 2) it.subList(0, 2) else it }
                // Index 0 goes to the left column and index 1 to the right, through
                // SectionSpanFactory.
                addTypedListItems(list = list) { index, bean -> SectionSpanFactory.createSpan(index, bean) }
            }
            3 -> {
                // Types 3 and 5 list at most four items; a list of 6 is cut to indices 0 through
                // 3.
                if (section.list.size <= 4) {
                    addSectionGrid(section.list, TalkerVideoItemBinder::class.java)
                } else {
                    addSectionGrid(section.list.subList(0, 4), TalkerVideoItemBinder::class.java)
                }
            }
            4 -> {
                addSectionGrid(section.list, CourseKnowledgeBinder::class.java)
            }
            5 -> {
                if (section.list.size <= 4) {
                    addSectionGrid(section.list, TalkerVideoItemBinder::class.java)
                } else {
                    addSectionGrid(section.list.subList(0, 4), TalkerVideoItemBinder::class.java)
                }
            }
        }
    }

    /**
     * [TalkerDetailSectionBean]展示区域Span创建策略，偶数索引使用startRect，奇数索引使用endRect。
     */
    private object SectionSpanFactory {

        /**
         * 创建[TalkerDetailSectionBean]列表项对应的[TypedLayoutParams]实例。
         * @param indexOfList 在列表中的索引
         * @return [TypedLayoutParams]
         */
        @JvmStatic
        fun createSpan(indexOfList: Int, bean: TalkerDetailSectionBean): TypedLayoutParams<TalkerDetailSectionBean> {
            // Index 1 has a low bit of 1, so it gets endRect; index 0 gets startRect. A span of 1
            // fills half of the two-column row.
            val additionRect = if (isStart(indexOfList)) startRect else endRect
            return TypedLayoutParams(1, additionRect, TiktokItemBinder::class.java)
        }

        /**
         * 展示位置是否为列表起始位置。
         * @param indexInList 在列表数据中的索引位置
         * @return true代表左侧，否则代表右侧
         */
        private inline fun isStart(indexInList: Int) = (indexInList and 1) == 0
    }

    /**
     * 模块列表项点击回调。
     */
    protected abstract fun onBeanClick(bean: TalkerDetailSectionBean)

    /**
     * 短视频列表项点击回调，附带该模块的全部数据。
     */
    protected abstract fun onMoreClick(moreList: List<TalkerDetailSectionBean>, bean: TalkerDetailSectionBean)

    /**
     * 课程列表回调。
     */
    protected abstract fun onCourseClick(bean: TalkerDetailSectionBean)

    /**
     * Each anonymous binder forwards its click to one abstract callback. Both
     * TalkerVideoItemBinder and CourseKnowledgeBinder go to onCourseClick, and TiktokItemBinder
     * goes to onMoreClick.
     */
    init {
        // 注册各模块的binder及点击事件。
        adapter.register(TalkerDetailSection::class.java, object : SectionTitleBinder() {
            override fun onBeanClick(section: TalkerDetailSection) {
                onSectionClick(section)
            }
        })
        adapter.registerBinders(TalkerDetailSectionBean::class.java, arrayOf<ItemViewDelegate<TalkerDetailSectionBean, *>>(object : TalkerDetailSiteBinder() {
            override fun onBeanClick(bean: TalkerDetailSectionBean) {
                this@TalkerDetailAdapter.onBeanClick(bean)
            }
        }, object : TiktokItemBinder() {
            override fun onBeanClick(bean: TalkerDetailSectionBean) {
                // Passes the adapter's own list object, which holds every type 2 item and is
                // emptied by a later clearItems.
                onMoreClick(sectionBeans, bean)
            }
        }, object : TalkerVideoItemBinder() {
            override fun onBeanClick(bean: TalkerDetailSectionBean) {
                onCourseClick(bean)
            }
        }, object : CourseKnowledgeBinder() {
            override fun onBeanClick(bean: TalkerDetailSectionBean) {
                onCourseClick(bean)
            }
        }))
    }

    /**
     * Clearing both together keeps sectionBeans in step with the grid across bindDetail calls.
     */
    override fun clearItems() {
        super.clearItems()
        sectionBeans.clear()
    }

    /**
     * Receives clicks that SectionTitleBinder's onBeanClick forwards for a title row.
     */
    protected abstract fun onSectionClick(bean: TalkerDetailSection)
}
