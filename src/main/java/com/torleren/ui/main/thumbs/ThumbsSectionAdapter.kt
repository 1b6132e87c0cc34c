/*
 * Builds a two-column feed for a ThumbSpeechBean on a RecyclerView. The init block registers a
 * binder for each item class, with several for ThumbSpeechSectionBean, and each binder forwards
 * clicks to an abstract callback that the subclass implements. bindSpeech rebuilds the list in a
 * fixed order: header, then each section's title item followed by the content that dispatchSection
 * picks by view_type, then a trailing title and the domain content, and finally one full
 * notifyDataSetChanged. The content helpers choose a binder class, span and padding for each item
 * through TypedLayoutParams.
 */
package com.torleren.ui.main.thumbs

import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.bean.main.ThumbSpeechSection
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import density.DensityUtils

abstract class ThumbsSectionAdapter(val activity: Activity, contentView: RecyclerView) :
    TypedGridSpanBinding(contentView, SPAN_COUNT) {
    companion object {
        const val SPAN_COUNT = 2

        /**
         * Computed once from the application context when the companion first loads; at a density
         * of 2, 10.5dp gives 21 px.
         */
        private val GAP_PX = DensityUtils.dp2px(EsApplication.getEsInstance(), 10.5f)
        private val LEFT_PADDING_RECT = Rect(GAP_PX, 0, 0, 0)
        private val RIGHT_PADDING_RECT = Rect(0, 0, GAP_PX, 0)
        /**
         * Both getters return the same shared Rect for every grid item, so a caller that mutates
         * one changes the gap for all items.
         */
        fun getLeftPaddingRect(): Rect = LEFT_PADDING_RECT
        fun getRightPaddingRect(): Rect = RIGHT_PADDING_RECT
    }

    /**
     * An extra delegate for ThumbSpeechSectionBean whose click does nothing.
     */
    private class SectionBinder : SheepJoinVipBinder() {
        public override fun onBeanClick(bean: ThumbSpeechSectionBean) {}
    }

    init {
        adapter.register(
            ThumbSpeechHeader::class.java,
            object : ThumbsSheepHeadBinder(activity) {
                override fun onFlash(flash: Flash) = this@ThumbsSectionAdapter.onFlashClick(flash)
            })

        adapter.register(
            ThumbSpeechSection::class.java,
            object : ThumbSectionTitleBinder() {
                override fun onBeanClick(section: ThumbSpeechSection) {
                    onSectionClick(section)
                }
            })
        // Several delegates share ThumbSpeechSectionBean; the binderClazz set in each item's
        // TypedLayoutParams picks which one draws it.
        adapter.registerBinders(
            ThumbSpeechSectionBean::class.java,
            arrayOf<ItemViewDelegate<ThumbSpeechSectionBean, *>>(
                object : SheepFeaturedThumbBinder() {
                    override fun onDomainClick(domain: MainRecommendDomain) = onRecommendDomainClick(domain)

                    override fun onBeanClick(bean: ThumbSpeechSectionBean) = onSpeechBeanClick(bean)
                },
                object : RecycledVideoThumbBinder() {
                    override fun onVideoClick(video: ThumbsSpeechSectionBeanVideo) =
                        this@ThumbsSectionAdapter.onVideoClick(video)
                    override fun onBeanClick(bean: ThumbSpeechSectionBean) = onSpeechBeanClick(bean)
                },
                object : SiteThumbBinder() {
                    override fun onDomainClick(domain: MainRecommendDomain) = onRecommendDomainClick(domain)
                    override fun onBeanClick(bean: ThumbSpeechSectionBean) = onSectionBeanClick(bean)
                },
                object : SheepJoinVipBinder() {
                    override fun onBeanClick(bean: ThumbSpeechSectionBean) = onSpeechBeanClick(bean)
                },
                SectionBinder()
            )
        )

        adapter.register(MainThumbSpeechArray::class.java, object : TalkerPagerBinder() {
            override fun onTalkerClick(bean: ThumbSpeechSectionBean) = onSpeechBeanClick(bean)
        })
        adapter.register(
            ThumbSpeechSection::class.java,
            object : ThumbSectionTitleBinder() {
                override fun onBeanClick(section: ThumbSpeechSection) = onSectionClick(section)
            })

        // Generic types are erased, so at runtime this registration matches any List item,
        // whatever its element type.
        @Suppress("UNCHECKED_CAST")
        adapter.register(List::class.java as Class<List<MainRecommendDomain>>, object : DomainClassifyBinder(true) {
            override fun onDomainClick(domain: MainRecommendDomain) = this@ThumbsSectionAdapter.onDomainClick(domain)
        })
    }

    abstract fun onSectionBeanClick(bean: ThumbSpeechSectionBean)
    /**
     * Adds every bean with the span that spanCountOf gives for this adapter and an empty padding
     * rect, then sets the binder class after construction.
     */
    fun addSectionBinders(list: List<ThumbSpeechSectionBean>, binderClazz: Class<out ItemViewDelegate<ThumbSpeechSectionBean, *>>) {
        addTypedListItems(list = list) { _, _ ->
            val spanSize = spanCountOf(this@ThumbsSectionAdapter)
            TypedLayoutParams<ThumbSpeechSectionBean>(spanSize, AbsGridSpanRecyclerViewBinding.Companion.emptyRect, null).apply {
                this.binderClazz = binderClazz
            }
        }
    }

    /**
     * View types 1, 2, 3, 4 and 6 add content; any other value, 5 included, adds nothing after the
     * section's title item. Subclasses can override this to handle more types.
     */
    open fun dispatchSection(bean: ThumbSpeechBean, section: ThumbSpeechSection) {
        when (section.view_type) {
            1 -> addGridSection(section)
            2 -> addRecycledVideoSection(section)
            3 -> addSubListSection(section)
            4 -> addSheepJoinSection(section)
            6 -> addBannerSection(section)
            else -> {
            }
        }
    }

    fun addGridSection(section: ThumbSpeechSection) {
        addTypedListItems(list = section.data) { index, _ ->
            // Even positions get the left gap, odd positions the right gap
            val rect = if ((index and 1) == 0) getLeftPaddingRect() else getRightPaddingRect()

            // A span of 1 out of 2 puts two items per row; index 0 gets the left gap, 1 the right,
            // 2 the left again.
            TypedLayoutParams(1, rect, SheepFeaturedThumbBinder::class.java)
        }
    }

    fun addSubListSection(section: ThumbSpeechSection) {
        // The repeated view_type check means a direct call with another type adds nothing; a
        // section of five beans shows only the first two, and a section of one shows it alone.
        if (section.view_type == 3) {
            addSectionBinders(
                if (section.data.size > 2) section.data.subList(0, 2) else section.data,
                SiteThumbBinder::class.java
            )
        }
    }

    fun addSheepJoinSection(section: ThumbSpeechSection) {
        // Guarded like addSubListSection, so only view_type 4 adds items, each drawn by the
        // SheepJoinVipBinder delegate.
        if (section.view_type == 4) {
            addSectionBinders(section.data, SheepJoinVipBinder::class.java)
        }
    }

    fun addBannerSection(section: ThumbSpeechSection) {
        if (section.view_type == 5) {
            // Wraps all of the section's beans into one array item, which the TalkerPagerBinder
            // registered for MainThumbSpeechArray draws.
            addTypedSingleItem(item = MainThumbSpeechArray(section.data.toTypedArray()))
        } else {
            addTypedSingleItem(item = MainThumbSpeechArray(section.data.toTypedArray()))
        }
    }

    fun addRecycledVideoSection(section: ThumbSpeechSection) {
        if (section.view_type == 2) {
            addSectionBinders(section.data, RecycledVideoThumbBinder::class.java)
        }
    }

    abstract fun onVideoClick(video: ThumbsSpeechSectionBeanVideo)

    abstract fun onSectionClick(section: ThumbSpeechSection)

    abstract fun onRecommendDomainClick(domain: MainRecommendDomain)

    abstract fun onSpeechBeanClick(bean: ThumbSpeechSectionBean)

    abstract fun onFlashClick(flash: Flash)
    abstract fun onDomainClick(domain: MainRecommendDomain)

    fun bindSpeech(bean: ThumbSpeechBean) {
        // The trailing title item, built from the domain title with an empty bean list.
        val section = ThumbSpeechSection(emptyList(), -1, bean.domain.domain_title, -1, 0)

        // Hands bean.flash to BannerVideoController.preload with the banner URL transform before
        // the list is rebuilt.
        BannerVideoController.preload(activity, PlayUrlTransform.BANNER, bean.flash)

        // Each call starts from an empty list, so bindSpeech replaces the feed rather than adding
        // to it.
        clearItems()
        addTypedSingleItem(item = ThumbSpeechHeader(bean))

        // Each section's title item goes in before its content, so every title sits directly above
        // the items that dispatchSection adds.
        bean.section.forEach { section ->
            addTypedSingleItem(item = section)
            dispatchSection(bean, section)
        }

        addTypedSingleItem(item = section)

        // Added as a single item; if the content is a List, it goes to the DomainClassifyBinder
        // registered for List, which hides its tag title.
        addTypedSingleItem(item = bean.domain.content)
        // Redraws the whole list once, after every item has been added.
        adapter.notifyDataSetChanged()
    }
}
