/*
 * Builds a grid feed of sections for a RecyclerView, using a TypedGridSpanBinding constructed with
 * 2. updateSections turns each V9MainSection into an optional title row plus items. Each item gets
 * TypedLayoutParams that carry a span width, a decoration rect and a binder class. That binder
 * class chooses among the several binders registered in init for the same item class. Binders
 * forward clicks to abstract callbacks. Follow requests are wrapped in sync callables that spread
 * the new follow state to every item sharing the same id once the subclass calls onFinish.
 * Sections whose view_type matches no branch add no rows.
 */
package com.torleren.ui.publisher.list

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.publisher.list.binder.PublisherWaitBinder
import com.torleren.ui.publisher.list.binder.SectionHeaderBinder
import com.torleren.ui.publisher.list.binder.SubscribeTitle
import com.torleren.ui.subscribe.PublisherRecommendBinder
import com.torleren.ui.v9.HiddenDotVideoBinder
import com.torleren.v9binding.FlashSectionMap
import com.torleren.v9binding.ItemMainV9TalkerHeadBinder
import com.torleren.v9binding.SpeechLargeBinder
import com.torleren.v9binding.V9HeadBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding.TypedLayoutParams
import density.DensityUtils

abstract class PublisherListAdapter(
        activity: Activity,
        contentView: RecyclerView
) : TypedGridSpanBinding(contentView, 2) {

    /**
     * Routes the head binder's flash update event to the same onFlashClick callback that the
     * talker head binder uses for real clicks.
     */
    class PublisherFlashBinder(
            activity: Activity,
            private val outer: PublisherListAdapter
    ) : V9HeadBinder(activity) {
        override fun onFlashUpdate(flash: Flash) {
            outer.onFlashClick(flash)
        }
    }

    /**
     * Forwards flash clicks from the talker style header to the outer callback.
     */
    class PublisherTalkerHeadFlashBinder(
            activity: Activity,
            private val outer: PublisherListAdapter
    ) : ItemMainV9TalkerHeadBinder(activity) {
        override fun onFlashClick(flash: Flash) {
            outer.onFlashClick(flash)
        }
    }

    /**
     * Open, so a subclass may extend the rebuild.
     */
    open fun updateSections(indexList: PublisherIndexList, sections: List<V9MainSection>) {
        // The 10.5 dp gap is converted to pixels once. It is shared by two rects: left insets only
        // the left edge and right insets only the right edge, and one-column items use them.
        val decorationSpace = DensityUtils.dp2px(10.5f)

        val left = Rect(decorationSpace, 0, 0, 0)
        val right = Rect(0, 0, decorationSpace, 0)

        // Each call discards all rows and rebuilds the whole feed, followed by a single
        // notifyDataSetChanged.
        clearItems()

        sections.forEach { section ->
            when (section.view_type) {
                // Full-width header. Style 1 selects the talker head binder and any other style
                // selects the plain head binder. Both are registered for FlashSectionMap in init.
                V9MainSection.VIEW_TYPE_BANNER -> {

                    // 大头部
                    addTypedSingleItem2(
                            item = FlashSectionMap(section),
                            layoutParams = TypedLayoutParams<FlashSectionMap>(
                                    spanCount,
                                    AbsGridSpanRecyclerViewBinding.emptyRect,
                                    null
                            ).apply {
                                // The binder class is set after construction because the
                                // constructor is given null. Any style other than 1, including
                                // unknown values, falls back to V9HeadBinder.
                                binderClazz = when (section.style) {
                                    1 -> ItemMainV9TalkerHeadBinder::class.java
                                    else -> V9HeadBinder::class.java
                                }
                            }
                    )
                }
                // A title row followed by full-width recommend cards. A null data list leaves only
                // the title.
                V9MainSection.VIEW_TYPE_PUBLISHER_RECOMMEND -> {

                    addTypedSingleItem(item = SubscribeTitle(section.title, -12742))

                    addTypedListItems2(list = section.data ?: listOf()) { _, _ ->
                        TypedLayoutParams<MainSectionBean>(spanCount, AbsGridSpanRecyclerViewBinding.emptyRect, null).apply {
                            binderClazz = PublisherRecommendBinder::class.java
                        }
                    }
                }
                // Title row, then one-column video items. Even indexes get the left inset and odd
                // indexes the right, so 0 gives left, 1 gives right and 2 gives left, which keeps
                // the outer edges of each pair padded.
                49 -> {

                    addTypedSingleItem(item = SubscribeTitle(section.title))

                    // 两列交替使用左右不同的边距
                    addTypedListItems2(list = section.data) { index, _ ->
                        TypedLayoutParams<MainSectionBean>(
                                1,
                                if ((index and 0x1) == 0) left else right,
                                HiddenDotVideoBinder::class.java
                        )
                    }
                }
                // Title row, then full-width items drawn by SpeechLargeBinder.
                13 -> {
                    addTypedSingleItem(item = SubscribeTitle(section.title))

                    addTypedListItems2(list = section.data) { _, _ ->
                        TypedLayoutParams<MainSectionBean>(spanCount, AbsGridSpanRecyclerViewBinding.emptyRect, null).apply {
                            binderClazz = SpeechLargeBinder::class.java
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs the finish action, then copies is_follow and follow onto every other Publisher row with
     * the same id, skipping the originating instance by identity. Each changed position is
     * refreshed.
     */
    private class PublisherFollowSync(
            private val onFinish: () -> Unit,
            private val adapter: PublisherListAdapter,
            private val publisher: Publisher
    ) : () -> Unit {
        override fun invoke() {
            onFinish()

            adapter
                    .items
                    .forEachIndexed { index, any ->
                        if (any is Publisher && any !== publisher && any.id == publisher.id) {
                            any.set_follow(publisher.is_follow())
                            any.follow = publisher.follow
                            adapter.adapter.notifyItemChanged(index)
                            // 不return可以应用到所有同id 项
                        }
                    }
        }
    }

    /**
     * Works the same way for MainSectionBean, copying is_follow and follow to every other bean
     * with the same id and refreshing each one.
     */
    private class MainSectionFollowSync(
            private val onFinish: () -> Unit,
            private val adapter: PublisherListAdapter,
            private val bean: MainSectionBean
    ) : () -> Unit {
        override fun invoke() {
            onFinish()

            adapter
                    .items
                    .forEachIndexed { index, any ->
                        if (any is MainSectionBean && any !== bean && any.id == bean.id) {
                            any.is_follow = bean.is_follow
                            any.follow = bean.follow
                            adapter.adapter.notifyItemChanged(index)
                            // 不return可以应用到所有同id 项
                        }
                    }
        }
    }

    init {

        // Title rows added by updateSections are drawn by SectionHeaderBinder.
        adapter.register(SubscribeTitle::class.java, SectionHeaderBinder())

        // FlashSectionMap has two binders. The binderClazz set in updateSections decides which one
        // draws each item.
        adapter.registerBinders(
                FlashSectionMap::class.java,
                arrayOf(
                PublisherFlashBinder(activity, this),
                PublisherTalkerHeadFlashBinder(activity, this))
        )

        // Publisher has a single binder, and its follow completion is wrapped so that duplicate
        // rows for the same publisher stay in step.
        adapter.register(Publisher::class.java, object : PublisherWaitBinder(false) {
            override fun onPublisherClick(publisher: Publisher, coverView: View) {
                this@PublisherListAdapter.onPublisherClick(publisher, coverView)
            }

            override fun subscribe(publisher: Publisher, action: () -> Unit) {
                onPublisherFollow(publisher, PublisherFollowSync(action, this@PublisherListAdapter, publisher))
            }
        })

        // Three binders share MainSectionBean. updateSections picks HiddenDotVideoBinder for view
        // type 49, PublisherRecommendBinder for recommend sections and SpeechLargeBinder for type
        // 13.
        adapter.registerBinders(
                MainSectionBean::class.java,
                arrayOf(

                object : HiddenDotVideoBinder() {
                    override fun onBeanClick(bean: MainSectionBean) {
                        onMainSectionClick(bean)
                    }

                    override fun onRecommendClicked(domain: MainRecommendDomain) {
                        onRecommendClick(domain)
                    }
                },

                object : PublisherRecommendBinder() {
                    override fun onVideoClicked(info: VideoDetailInfo) {
                        onVideoInfoClick(info)
                    }

                    override fun onSectionClicked(section: MainSectionBean, cover: View) {
                        onMainSectionViewClick(section, cover)
                    }

                    // Wrapping confirmAction makes other cards with the same section id show the
                    // new follow state once the subclass confirms.
                    override fun requestSubscribe(section: MainSectionBean, confirmAction: () -> Unit) {
                        onMainSectionFollow(section, MainSectionFollowSync(confirmAction, this@PublisherListAdapter, section))
                    }
                },

                object : SpeechLargeBinder() {
                    override fun onBeanClick(bean: MainSectionBean) {
                        onMainSectionClick(bean)
                    }

                    override fun onSpeechClick(info: SpeechNewInfo) {
                        onSpeechNewClick(info)
                    }
                })

        )

    }

    abstract fun onMainSectionViewClick(bean: MainSectionBean, view: View)

    /**
     * The sync step that updates duplicate rows runs only if the implementation calls onFinish.
     */
    abstract fun onPublisherFollow(publisher: Publisher, onFinish: () -> Unit)

    abstract fun onMainSectionClick(bean: MainSectionBean)

    abstract fun onVideoInfoClick(info: VideoDetailInfo)

    abstract fun onPublisherClick(publisher: Publisher, view: View)

    /**
     * As with onPublisherFollow, duplicate section cards update only after onFinish is called.
     */
    abstract fun onMainSectionFollow(bean: MainSectionBean, onFinish: () -> Unit)

    /**
     * Receives both flash updates from V9HeadBinder and flash clicks from the talker head binder.
     */
    abstract fun onFlashClick(flash: Flash)

    abstract fun onRecommendClick(domain: MainRecommendDomain)

    abstract fun onSpeechNewClick(bean: SpeechNewInfo)
}
