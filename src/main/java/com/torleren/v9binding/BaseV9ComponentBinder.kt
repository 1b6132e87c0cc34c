/*
 * Builds a two-column RecyclerView feed from a list of V9MainSection objects. The init block
 * registers a binder for every item type and routes each binder's clicks to the abstract hooks
 * that a subclass implements. bindSections walks the sections in order and appends a title row, an
 * optional category or refresh row, and the section's content. bindSection expands that content by
 * view_type, either into one full-width item or into one row per bean, each with a chosen binder
 * class and padding. Two lazily created ReplaceableSection presenters run bindSection again at a
 * given index, and findTitleSectionIndex and getFlashes read values back from the built items.
 */
package com.torleren.v9binding

import android.app.Activity
import android.graphics.Rect
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils
import app.section.ReplaceableSection
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.base.app.EsApplication
import com.torleren.bean.MainMore
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.ui.v9.MainV9TextBinder
import com.torleren.util.BaseContextLazy
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding.TypedLayoutParams
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform

/**
 * Subclasses supply every click and load handler. The grid is created with SPAN_COUNT, so
 * full-width items use spanCount and paired items use 1 span.
 */
abstract class BaseV9ComponentBinder(
    val activity: Activity,
    contentView: RecyclerView
) : TypedGridSpanBinding(contentView, SPAN_COUNT) {

    companion object {
        /**
         * Log tag for the error bindSections writes when bindSection rejects a section's
         * view_type.
         */
        private const val TAG = "BaseV9ComponentSpanRecy"
        /**
         * Grid width in spans. Full-width rows take spanCount (2) and rows from the span factories
         * take 1, so two of those share a row.
         */
        private const val SPAN_COUNT = 2

        /**
         * One RecycledViewPool resolved through BaseContextLazy from each list's context.
         * RecyclerViews given the same pool share recycled view holders.
         */
        private val sharedPool = BaseContextLazy { RecyclerView.RecycledViewPool() }

        /**
         * A 10.5 dp gap converted to pixels once, using the application instance, when the
         * companion is first loaded. Both padding rects use it.
         */
        private val SPACING = DensityUtils.dp2px(EsApplication.esInstance, 10.5f)
        /**
         * Left-only padding for even-indexed paired items; RIGHT_PADDING_RECT is its mirror for
         * odd indexes. The same Rect instances are given to every such item, so changing one
         * changes them all.
         */
        private val LEFT_PADDING_RECT = Rect(SPACING, 0, 0, 0)
        private val RIGHT_PADDING_RECT = Rect(0, 0, SPACING, 0)
    }

    init {
        // Set before any item is bound, so view holders for this list are created in and returned
        // to the shared pool.
        contentView.setRecycledViewPool(sharedPool.resolve(contentView.context))

        // Both banner binders are registered for FlashSectionMap. The binderClazz chosen in
        // bindSection's VIEW_TYPE_BANNER case decides which one draws a given item.
        adapter.registerBinders(FlashSectionMap::class.java, arrayOf(object : V9HeadBinder(activity) {
            override fun onFlashUpdate(flash: Flash) {
                this@BaseV9ComponentBinder.onFlashClick(flash)
            }
        }, object : ItemMainV9TalkerHeadBinder(activity) {
            override fun onFlashClick(flash: Flash) {
                // Without the this@ qualifier, this call would resolve to the override itself and
                // recurse. The same holds for every other this@BaseV9ComponentBinder call in this
                // block.
                this@BaseV9ComponentBinder.onFlashClick(flash)
            }
        }))

        // Title rows have two binders, V9TitleBinder and SpaceBinder. TitleVisibilityFunction
        // returns an index into the to(...) arguments to choose between them for each item.
        adapter.register(V9SectionItem::class.java)
            .to(object : V9TitleBinder() {
                override fun onBeanClick(item: V9SectionItem) {
                    // item.item is the V9MainSection the title row was built from.
                    onSectionMore(item.item)
                }
            }, SpaceBinder())
            .withLinker(TitleVisibilityFunction)

        // Every binder that draws a whole V9MainSection (or a type derived from it) in one item is
        // registered here. Each bindSection case names one of them as binderClazz.
        adapter.registerBinders(V9MainSection::class.java, arrayOf(
            object : SearchBinder() {
                override fun onBeanClick(section: V9MainSection) {
                    // A tap on the search bar or icon is reported through onSectionSelect with the
                    // whole section.
                    onSectionSelect(section)
                }
            }, object : MainV9MenuSectionBinder() {
                // The menu-style binders (this one, RoadshowMenuBinder, IndexMenusBinder,
                // CourseIndexMenusBinder and DomainMenusBinder) report through onSectionBeanClick.
                // Content binders report through onSectionItemClick instead.
                override fun onMenuItemClick(bean: MainSectionBean) {
                    onSectionBeanClick(bean)
                }
            }, object : RoadshowMenuBinder(22F) {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionBeanClick(bean)
                }
            }, object : IndexMenusBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionBeanClick(bean)
                }
            }, object : CourseIndexMenusBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionBeanClick(bean)
                }
            }

            , object : DomainMenusBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionBeanClick(bean)
                }
            }, object : V9SectionBinder() {
                override fun onSectionItemClick(bean: MainSectionBean) {
                    this@BaseV9ComponentBinder.onSectionItemClick(bean)
                }

                override fun onSpeechInfoClick(info: SpeechNewInfo) {
                    onSpeechClick(info)
                }

            }, object : PodiumLiveSectionBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : SpecialsBinder() {
                // The More link hands over a MainMore wrapper. Its delegate is the section passed
                // to onSectionMore, the same hook the title row uses.
                override fun onMoreClick(more: MainMore<V9MainSection>) {
                    onSectionMore(more.delegate)
                }

                override fun onItemClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }

            , object : BigSmallLiveSectionBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : ItemMainV9RoadshowWeeklyCalendarBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, TalkersIndexHeaderBinder(), object : V9CourseLimitFreeBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : MainV9TextBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }))

        // Per-bean binders for the rows that addFullSpanListItems and the span factories create.
        // Each row's layout params name which of these draws it.
        adapter.registerBinders(MainSectionBean::class.java, arrayOf(
            object : LiveBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    // LiveBinder is the only binder whose taps go to onSectionSubClick.
                    onSectionSubClick(bean)
                }
            },
            object : V9LargeVideoBinder() {
                // Binders that show a recommended domain report the domain through
                // onRecommendDomainClick and the bean itself through onSectionItemClick.
                override fun onRecommendClick(domain: MainRecommendDomain) {
                    onRecommendDomainClick(domain)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : MainSectionTalkBinder() {
                override fun onRecommendClick(domain: MainRecommendDomain) {
                    onRecommendDomainClick(domain)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            },
            object : MainSectionCardBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            },
            object : SpeechLargeBinder() {
                override fun onSpeechClick(info: SpeechNewInfo) {
                    this@BaseV9ComponentBinder.onSpeechClick(info)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            },
            object : GoSiteBinder() {
                override fun onRecommendClick(domain: MainRecommendDomain) {
                    onRecommendDomainClick(domain)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            },
            object : H5BigBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            },
            object : LiveCalendarBinder() {
                // LiveCalendarBinder hands over a SpeechNewInfo rather than a bean, so its taps go
                // to onSpeechClick.
                override fun onBeanClick(info: SpeechNewInfo) {
                    onSpeechClick(info)
                }
            }, object : VideoTwoRowBinder() {
                override fun onRecommendClick(domain: MainRecommendDomain) {
                    onRecommendDomainClick(domain)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : MainSectionGridBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : TiktokVideoBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : V9RoadshowBinder() {
                override fun onSpeechClick(info: SpeechNewInfo) {
                    this@BaseV9ComponentBinder.onSpeechClick(info)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : MainSectionListBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : LiveBigBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : MainV9LiveTwoRowBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : ItemMainV9CourseRecommendBinder(activity) {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }

                override fun onMoreClick() {
                    // The More action on the course recommend card calls onCourseRefresh instead
                    // of opening a section.
                    onCourseRefresh()
                }
            }, object : TalkerConsultBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }

                override fun onConsultClick(bean: MainSectionBean) {
                    // Consult goes to onSectionLoad. Follow goes to onSectionLoadWithCallback,
                    // which passes the binder's callback through unchanged, so the subclass
                    // decides when to invoke it.
                    onSectionLoad(bean)
                }

                override fun onFollowClick(bean: MainSectionBean, callback: () -> Unit) {
                    onSectionLoadWithCallback(bean, callback)
                }
            }, object : V9BigCourseBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }, object : MainV9VideoGridBinder() {
                override fun onDomainClick(domain: MainRecommendDomain) {
                    onRecommendDomainClick(domain)
                }

                override fun onBeanClick(bean: MainSectionBean) {
                    onSectionItemClick(bean)
                }
            }))
        // Each wrapper type built in bindSection has exactly one registered binder.
        adapter.register(V9SectionPages::class.java, object : MainV9TalkerCardsBinder() {
            override fun onTalkerClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })
        adapter.register(MainSectionArray::class.java, object : TalkersListBinder() {
            override fun onItemClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })
        adapter.register(MainV9TiktokArray::class.java, object : TiktokPagerBinder() {
            override fun onSectionClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })
        adapter.register(MainV9TalkerArray::class.java, object : TalkersPagerBinder() {
            override fun onSectionClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })

        adapter.register(MainV9LiveTimelineArray::class.java, object : MainV9TalkersPagerBinder() {
            override fun onMainSectionClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })
        adapter.register(MainV9TalkerCardsArray::class.java, object : TalkerCardsPagerBinder() {
            override fun onBeanClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })

        // Ad lines are wrapped in AdLines, but the tap still reports a plain MainSectionBean.
        adapter.register(AdLines::class.java, object : AdLineBinder() {
            override fun onBeanClick(bean: MainSectionBean) {
                onSectionItemClick(bean)
            }
        })
        // The refresh row, added by bindSections when is_change is 1 and request_url is set. A tap
        // passes the wrapper to onTitleSectionChange.
        adapter.register(V9ReplaceableSection::class.java, object : ItemReplaceBinder() {
            override fun onBeanClick(section: V9ReplaceableSection) {
                onTitleSectionChange(section)
            }
        })
        // The category row, added when a section has categories but no request_url. A tap goes to
        // onSectionChange.
        adapter.register(V9CategoriesSection::class.java, object : V9CategoriesBinder() {
            override fun onBeanClick(section: V9CategoriesSection) {
                onSectionChange(section)
            }
        })
    }

    /**
     * These subclasses fix the generic binders to MainSectionBean. bindSection uses their class
     * objects as binderClazz, and init registers anonymous subclasses of them.
     */
    abstract class MainSectionCardBinder : CourseBinder<MainSectionBean>()
    abstract class MainSectionGridBinder : V9CourseBinder<MainSectionBean>()
    abstract class MainSectionListBinder : LiveLittleBinder<MainSectionBean>()
    abstract class MainSectionTalkBinder : V9SmallVideoBinder<MainSectionBean>()

    /**
     * Every span factory gives each item 1 of the 2 spans and picks padding by the parity of the
     * index it receives: (i and 0x1) == 0 means even. For example, indexes 0, 1 and 2 get the
     * left, right and left rect. The four factories differ only in the binder class.
     */
    private object MainSectionHalfSpanFactory : (Int, MainSectionBean) -> TypedLayoutParams<MainSectionBean> {
        override fun invoke(i: Int, bean: MainSectionBean): TypedLayoutParams<MainSectionBean> {
            val isLeft = i and 0x1 == 0
            return TypedLayoutParams(1, if (isLeft) LEFT_PADDING_RECT else RIGHT_PADDING_RECT, MainV9VideoGridBinder::class.java)
        }
    }

    /**
     * Same parity rule as above; rows are drawn by VideoTwoRowBinder. Used for
     * VIEW_TYPE_VIDEO_TWO_ROW.
     */
    private object MainSectionFullSpanFactory : (Int, MainSectionBean) -> TypedLayoutParams<MainSectionBean> {
        override fun invoke(i: Int, bean: MainSectionBean): TypedLayoutParams<MainSectionBean> {
            val isLeft = i and 0x1 == 0
            return TypedLayoutParams(1, if (isLeft) LEFT_PADDING_RECT else RIGHT_PADDING_RECT, VideoTwoRowBinder::class.java)
        }
    }

    /**
     * Same parity rule; rows are drawn by MainSectionGridBinder. Used for
     * VIEW_TYPE_COURSE_TWO_ROW.
     */
    private object MainSectionSpanFactory : (Int, MainSectionBean) -> TypedLayoutParams<MainSectionBean> {
        override fun invoke(i: Int, bean: MainSectionBean): TypedLayoutParams<MainSectionBean> {
            val isLeft = i and 0x1 == 0
            return TypedLayoutParams(1, if (isLeft) LEFT_PADDING_RECT else RIGHT_PADDING_RECT, MainSectionGridBinder::class.java)
        }
    }

    /**
     * Same parity rule; rows are drawn by MainV9LiveTwoRowBinder. Used for VIEW_TYPE_LIVE_TWO_ROW.
     */
    private object MainSectionWideSpanFactory : (Int, MainSectionBean) -> TypedLayoutParams<MainSectionBean> {
        override fun invoke(i: Int, bean: MainSectionBean): TypedLayoutParams<MainSectionBean> {
            val isLeft = i and 0x1 == 0
            return TypedLayoutParams(1, if (isLeft) LEFT_PADDING_RECT else RIGHT_PADDING_RECT, MainV9LiveTwoRowBinder::class.java)
        }
    }

    /**
     * Created on first access with LazyThreadSafetyMode.NONE, so no synchronization is done.
     * Access must stay on one thread.
     */
    val titleSectionPresenter: ReplaceableSection<V9ReplaceableSection, List<MainSectionBean>>
            by lazy(LazyThreadSafetyMode.NONE) { TitleSectionPresenterCallback() }

    /**
     * Presenter for the category rows. It is created lazily in the same unsynchronized way as
     * titleSectionPresenter.
     */
    val sectionPresenter: ReplaceableSection<V9CategoriesSection, List<MainSectionBean>>
            by lazy(LazyThreadSafetyMode.NONE) { SectionPresenterCallback() }

    /**[V9ReplaceableSection]的Presenter*/
    private inner class TitleSectionPresenterCallback : ReplaceableSection<V9ReplaceableSection, List<MainSectionBean>>(this@BaseV9ComponentBinder) {
        override fun insertReplaced(i: Int, section: V9ReplaceableSection) {
            // Binds the section the title row was made for again at index i, with that same title
            // row, so bindSection's title visibility rules are applied again.
            bindSection(i, section.realSection.item, section.realSection)
        }
    }

    /**[V9CategoriesSection]的Presenter*/
    private inner class SectionPresenterCallback : ReplaceableSection<V9CategoriesSection, List<MainSectionBean>>(this@BaseV9ComponentBinder) {
        override fun insertReplaced(i: Int, section: V9CategoriesSection) {
            // Uses the section and title row stored in the category wrapper when bindSections
            // created it.
            bindSection(i, section.section, section.title)
        }
    }

    /**
     * Reached from both banner binders: V9HeadBinder's onFlashUpdate and
     * ItemMainV9TalkerHeadBinder's onFlashClick.
     */
    abstract fun onFlashClick(flash: Flash)

    /**
     * Reached only from the More action of ItemMainV9CourseRecommendBinder.
     */
    abstract fun onCourseRefresh()

    /**
     * The main content hook. Most per-bean and pager binders report the tapped bean here.
     */
    abstract fun onSectionItemClick(bean: MainSectionBean)

    /**
     * Reached from V9SectionBinder, SpeechLargeBinder, V9RoadshowBinder and LiveCalendarBinder.
     */
    abstract fun onSpeechClick(info: SpeechNewInfo)

    /**
     * Reached only from LiveBinder rows, which VIEW_TYPE_LIVE_TEXT creates.
     */
    abstract fun onSectionSubClick(bean: MainSectionBean)

    /**
     * Reached from the main, roadshow, index, course index and domain menu binders.
     */
    abstract fun onSectionBeanClick(bean: MainSectionBean)

    /**
     * Reached from the title row and from the More link of SpecialsBinder.
     */
    abstract fun onSectionMore(section: V9MainSection)

    /**
     * Reached from a tap on the refresh row; the wrapper holds the title row and, through it, the
     * section.
     */
    abstract fun onTitleSectionChange(section: V9ReplaceableSection)

    abstract fun onSectionChange(section: V9CategoriesSection)

    /**
     * Reached only from SearchBinder.
     */
    abstract fun onSectionSelect(section: V9MainSection)

    /**
     * Both load hooks are reached only from TalkerConsultBinder.
     */
    abstract fun onSectionLoad(bean: MainSectionBean)

    abstract fun onSectionLoadWithCallback(bean: MainSectionBean, callback: () -> Unit)

    abstract fun onRecommendDomainClick(domain: MainRecommendDomain)

    /**
     * The category condition needs a blank request_url and the refresh condition needs a non-blank
     * one, so each section gets at most one of those rows. The title row is always added first and
     * spans the full width with no padding.
     */
    open fun bindSections(sections: List<V9MainSection>) {
        sections.forEach {
            val titleSection = V9SectionItem(it)
            // 绑定[V9SectionItem]，作为原有section的标题控制。
            addTypedSingleItem(
                item = titleSection,
                layoutParams = TypedLayoutParams<V9SectionItem>(spanCount, emptyRect, null)
            )

            // Runs after the title row is added and before any content. It receives the full input
            // list every time, not only the current section.
            onSectionsBound(sections, titleSection)

            if (it.request_url.isNullOrBlank() && !it.category.isNullOrEmpty())
                addTypedSingleItem(item = V9CategoriesSection(it, titleSection))

            // Content is bound at items.size, the current end of the list. If bindSection rejects
            // the view_type, an error is logged, removeLast() is called, and the loop moves to the
            // next section without adding a refresh row.
            if (!bindSection(items.size, it, titleSection)) {
                Log.e(TAG, "bind: 添加未成功 $it")
                removeLast()
                return@forEach
            }

            // 绑定[V9ReplaceableSection]用以控制刷新操作
            if (it.is_change == 1 && !it.request_url.isNullOrBlank()) {
                addTypedSingleItem(item = V9ReplaceableSection(titleSection))
            }

        }

        // The adapter is notified once, after all sections, so every insert above happens before
        // any redraw.
        adapter.notifyDataSetChanged()
    }

    /**
     * An empty hook that subclasses may override; bindSections shows when it runs.
     */
    open fun onSectionsBound(sections: List<V9MainSection>, titleSection: V9SectionItem) {
    }

    /**按[V9MainSection.view_type]把section的内容绑定到[position]处，不支持的类型返回false*/
    open fun bindSection(position: Int, section: V9MainSection, titleSection: V9SectionItem): Boolean {
        // Each case does one of two things. It adds the section, or a wrapper around it, as one
        // full-width item with a fixed binderClazz, or it spreads section.data into one row per
        // bean. Some cases also set titleSection.visible: false always hides the title,
        // isNotBlank() hides it only for a blank title, and other cases keep the current value.
        when (section.view_type) {
            V9MainSection.VIEW_TYPE_PODIUM -> {
                // spanCount makes the item full width and emptyRect means no padding. binderClazz
                // picks among the binders registered for V9MainSection.
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = PodiumLiveSectionBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_VIDEO_LITTLE -> {
                addFullSpanListItems(position, section.data, MainSectionTalkBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_VIDEO_TWO_ROW -> {
                addTypedListItems(position, section.data, MainSectionFullSpanFactory)
            }
            // The two-row layouts pair beans through the span factories instead of giving each row
            // the full width.
            V9MainSection.VIEW_TYPE_LIVE_TWO_ROW -> addTypedListItems(position, section.data, MainSectionWideSpanFactory)
            V9MainSection.VIEW_TYPE_COURSE_TWO_ROW -> addTypedListItems(position, section.data, MainSectionSpanFactory)
            V9MainSection.VIEW_TYPE_COURSE_INDEX_NAVIGATION -> {
                titleSection.visible = section.title.isNotBlank()
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = CourseIndexMenusBinder::class.java
                })
            }
            V9MainSection.VITE_TYPE_TEXT -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = MainV9TextBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_MENUS -> {
                titleSection.visible = false
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = MainV9MenuSectionBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_LIVE_INDEX_NAVIGATION -> {
                titleSection.visible = section.title.isNotBlank()
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = IndexMenusBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_LIMIT_FREE_COURSE -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = V9CourseLimitFreeBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_AD_LINE -> {
                titleSection.visible = false
                // Wrapped in AdLines so that the binder registered for that type draws it.
                val lines = AdLines(section)
                addTypedSingleItem(position, lines, TypedLayoutParams<AdLines>(spanCount, emptyRect, null).apply {
                    binderClazz = AdLineBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_COURSE_RECOMMEND -> {
                addFullSpanListItems(position, section.data, ItemMainV9CourseRecommendBinder::class.java)
                // Preload runs with the same beans just added to the list.
                BannerVideoController.preload(activity, PlayUrlTransform.COURSE, section.data)
            }
            V9MainSection.VIEW_TYPE_TALKER_SETTLED -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = TalkersIndexHeaderBinder::class.java
                })
                titleSection.visible = false
            }
            V9MainSection.VIEW_TYPE_H5_BIG -> {
                // h5大卡
                addFullSpanListItems(position, section.data, H5BigBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_SPECIAL -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = SpecialsBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_ROADSHOW_WEEKLY_CALENDAR -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = ItemMainV9RoadshowWeeklyCalendarBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_CATEGORY -> {
                titleSection.visible = false
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = V9SectionBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_LIVE_LITTLE -> {
                addFullSpanListItems(position, section.data, MainSectionListBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_LIVE_BIG -> {
                addFullSpanListItems(position, section.data, LiveBigBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_BIG_COURSE -> {
                addFullSpanListItems(position, section.data, V9BigCourseBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_TALKER_SCROLL -> {
                addTypedSingleItem(position, MainV9TalkerArray(section), TypedLayoutParams<MainV9TalkerArray>(spanCount, emptyRect, null).apply {
                    binderClazz = TalkersPagerBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_TIKTOK -> {
                addTypedSingleItem(position, MainV9TiktokArray(section), TypedLayoutParams<MainV9TiktokArray>(spanCount, emptyRect, null).apply {
                    binderClazz = TiktokPagerBinder::class.java
                })
            }
            // Numeric view_type values are matched as literals. Here the whole section is drawn by
            // BigSmallLiveSectionBinder.
            12 -> {
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = BigSmallLiveSectionBinder::class.java
                })
            }
            13 -> {
                addFullSpanListItems(position, section.data, SpeechLargeBinder::class.java)
            }
            // Beans are paired two per row by MainSectionHalfSpanFactory, drawn by
            // MainV9VideoGridBinder.
            49 -> {
                addTypedListItems(position, section.data, MainSectionHalfSpanFactory)
            }
            V9MainSection.VIEW_TYPE_CARDS_TALKER -> {
                addTypedSingleItem(position, MainV9TalkerCardsArray(section), TypedLayoutParams<MainV9TalkerCardsArray>(spanCount, emptyRect, null).apply {
                    binderClazz = TalkerCardsPagerBinder::class.java
                })

            }
            V9MainSection.VIEW_TYPE_BIG -> {
                addFullSpanListItems(position, section.data, V9LargeVideoBinder::class.java)
            }
            // The whole section is wrapped once and drawn as a list by TalkersListBinder.
            22 -> {
                addTypedSingleItem(position, MainSectionArray(section), TypedLayoutParams<MainSectionArray>(spanCount, emptyRect, null).apply {
                    binderClazz = TalkersListBinder::class.java
                })
            }
            // The first bean becomes one full-width V9LargeVideoBinder item and the rest become
            // MainSectionTalkBinder rows. For example, 4 beans give 1 large item at position and 3
            // rows from position + 1. Empty data adds nothing, yet the case still returns true.
            14 -> {
                if (section.data.isNotEmpty()) {
                    run {
                        // 第一项单独展示，其余按列表添加在其后
                        val first = section.data.first()
                        addTypedSingleItem(position, first, TypedLayoutParams<MainSectionBean>(spanCount, emptyRect, null).apply {
                            binderClazz = V9LargeVideoBinder::class.java
                        })
                    }
                    // subList is a view over section.data. With a single bean it is empty, so no
                    // rows follow the large item.
                    val dropFirst = section.data.subList(1, section.data.size)
                    addFullSpanListItems(position + 1, dropFirst, MainSectionTalkBinder::class.java)
                }

            }
            V9MainSection.VIEW_TYPE_LIVE_TIMELINE -> {
                titleSection.visible = section.title.isNotBlank()
                addTypedSingleItem(position, MainV9LiveTimelineArray(section), TypedLayoutParams<MainV9LiveTimelineArray>(spanCount, emptyRect, null).apply {
                    binderClazz = MainV9TalkersPagerBinder::class.java
                })

            }
            V9MainSection.VIEW_TYPE_SEARCH_BAR, V9MainSection.VIEW_TYPE_SEARCH_ICON -> {
                titleSection.visible = false
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = SearchBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_TALKER_CONSULT -> {
                addFullSpanListItems(position, section.data, TalkerConsultBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_TILE_PAGER -> {
                addTypedSingleItem(position, V9SectionPages(section), TypedLayoutParams<V9SectionPages>(spanCount, emptyRect, null).apply {
                    binderClazz = MainV9TalkerCardsBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_ROADSHOW_NAVIGATION -> {
                titleSection.visible = false
                addTypedSingleItem(position, section, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                    binderClazz = RoadshowMenuBinder::class.java
                })
            }
            V9MainSection.VIEW_TYPE_BANNER -> {
                titleSection.visible = section.title.isNotBlank()

                // style 1 selects ItemMainV9TalkerHeadBinder and any other value selects
                // V9HeadBinder; both are registered for FlashSectionMap.
                val flashSectionM = FlashSectionMap(section)
                val layoutParams = TypedLayoutParams<FlashSectionMap>(spanCount, emptyRect, null).apply {
                    binderClazz = when (section.style) {
                        1 -> ItemMainV9TalkerHeadBinder::class.java
                        else -> V9HeadBinder::class.java
                    }
                }
                addTypedSingleItem(position, flashSectionM, layoutParams)
            }
            V9MainSection.VIEW_TYPE_DOMAIN_NAVIGATION -> {
                titleSection.visible = section.title.isNotBlank()
                // 每4项（不能整除时每3项，余下的放最后一组）拆成一个section
                val list = ArrayList<V9MainSection>()
                // Worked counts: 8 beans give groups [0-3] and [4-7]. 7 beans give [0-2], [3-5]
                // and [6]. 5 beans give [0-2] and [3,4]. 0 beans pass the % 4 test and yield no
                // groups, so nothing is added.
                if (section.data.size % 4 == 0) {
                    for (i in 0 until section.data.size / 4) {
                        // Each group is a new V9MainSection whose only field set here is data. The
                        // original section's title and other fields are not copied.
                        list.add(V9MainSection().let {
                            it.data = mutableListOf<MainSectionBean>().apply {
                                add(section.data[i * 4])
                                add(section.data[i * 4 + 1])
                                add(section.data[i * 4 + 2])
                                add(section.data[i * 4 + 3])
                            }

                            it
                        })
                    }
                } else {
                    // size is the remainder left over by groups of three, not an item count. Only
                    // the first data.size - size beans fill full groups.
                    val size = section.data.size % 3
                    for (i in 0 until (section.data.size - size) / 3) {
                        list.add(V9MainSection().let {
                            it.data = mutableListOf<MainSectionBean>().apply {
                                add(section.data[i * 3])
                                add(section.data[i * 3 + 1])
                                add(section.data[i * 3 + 2])
                            }

                            it
                        })
                    }
                    // The remainder group holds the last one or two beans, in their original
                    // order.
                    if (size > 0) {
                        list.add(V9MainSection().let {
                            it.data = mutableListOf<MainSectionBean>().apply {
                                if (size == 2)
                                    add(section.data[section.data.size - 2])
                                add(section.data[section.data.size - 1])
                            }
                            it
                        })
                    }
                }
                // Groups are added from last to first at the same position. If each add inserts at
                // position and shifts later items down, the groups end up in list order.
                for (i in list.size - 1 downTo 0) {
                    val domains = list[i]
                    addTypedSingleItem(position, domains, TypedLayoutParams<V9MainSection>(spanCount, emptyRect, null).apply {
                        binderClazz = DomainMenusBinder::class.java
                    })
                }
            }
            V9MainSection.VIEW_TYPE_COURSE_LITTLE -> {
                addFullSpanListItems(position, section.data, MainSectionCardBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_LIVE_CALENDAR -> {
                titleSection.visible = section.title.isNotBlank()
                addFullSpanListItems(position, section.data, LiveCalendarBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_GO_SITE -> {
                addFullSpanListItems(position, section.data, GoSiteBinder::class.java)
            }
            V9MainSection.VIEW_TYPE_LIVE_TEXT -> {
                titleSection.visible = false
                addFullSpanListItems(position, section.data, LiveBinder::class.java)

            }
            V9MainSection.VIEW_TYPE_ROADSHOW_BIG_SMALL -> {
                addFullSpanListItems(position, section.data, V9RoadshowBinder::class.java)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Adds every element of list as its own full-width row with no padding, all drawn by
     * binderClazz. The lambda ignores the index and the element. When position is omitted, the
     * rows are appended at items.size.
     */
    fun <T : Any> addFullSpanListItems(
        position: Int = items.size,
        list: List<T>,
        binderClazz: Class<out ItemViewDelegate<T, *>>,
    ) {
        addTypedListItems(position, list) { _, _ ->
            TypedLayoutParams<T>(spanCount,
                emptyRect, null).apply {
                this.binderClazz = binderClazz
            }
        }
    }

    /**查找[SearchBinder]展示的条目所在位置，没有时返回-1*/
    fun findTitleSectionIndex(): Int {
        // Each item's layout params are looked up in layoutParamsMap. Items with no entry map to
        // null and never match. The scan builds a new list and costs one pass over all items.
        return items.map { layoutParamsMap[it] }.indexOfFirst { it?.binderClazz == SearchBinder::class.java }
    }

    fun getFlashes(): List<Flash>? {
        // Returns the flashes of the last FlashSectionMap in items. With no banner bound,
        // lastOrNull gives null.
        return items.filterIsInstance<FlashSectionMap>().lastOrNull()?.flashes
    }

    /**标题显示时使用[V9TitleBinder]，否则使用[SpaceBinder]*/
    private object TitleVisibilityFunction : Function2<Int, V9SectionItem, Int> {
        override fun invoke(position: Int, item: V9SectionItem): Int {
            // The result indexes the to(...) arguments in their order: 0 is V9TitleBinder and 1 is
            // SpaceBinder. Reordering that registration requires changing these numbers.
            return if (item.visible) 0 else 1
        }
    }

}
