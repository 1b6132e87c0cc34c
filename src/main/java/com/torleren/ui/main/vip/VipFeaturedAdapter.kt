/*
 * Builds the two-column grid of the VIP featured page. bindRecommend clears the items and appends
 * a header. Then, for each section, it appends a title item, the section's own items and, when
 * ischange is 1, a replace item. dispatchByResType turns a section's res_type into grid items; for
 * list sections it picks a span config that sets column width, insets and the binder class. The
 * init block registers the binders, and every forwarded tap ends in one of the abstract callbacks
 * a subclass implements; sectionObserver reuses dispatchByResType to insert a replacement section
 * at a given index.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.Flash
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.ui.v9.MainV9TextBinder
import com.torleren.ui.vip.detail.FeaturedSectionBinder
import com.torleren.ui.vip.detail.VipFeaturedSectionBinder
import com.torleren.util.recyclerview.grid.AbsGridSpanRecyclerViewBinding
import com.torleren.util.recyclerview.grid.TypedGridSpanBinding
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import density.DensityUtils
import app.section.ReplaceableSection

abstract class VipFeaturedAdapter(
    private val activity: Activity,
    contentView: RecyclerView,
    /**
     * 会员中心标题
     */
    var title: String,
    /**
     * 会员中心副标题
     */
    var subTitle: String,
    /**
     * 副标题彩色部分
     */
    var coloredSubtitle: String?
) : TypedGridSpanBinding(contentView, SPAN_COUNT) {

    /**
     * Created on first access with the lazy mode of the grid base class; its insertReplaced hook
     * sends the replacement model's header through dispatchByResType at the index it is given.
     */
    val sectionObserver: ReplaceableSection<ReplaceSectionModel, List<NewVipFeaturedSection>> by lazy(
        AbsGridSpanRecyclerViewBinding.lazyMode
    ) { SectionObserver(this) }

    /**
     * Binders registered in init call these callbacks, so a subclass decides what each tap on the
     * page does.
     */
    abstract fun onPrivilegeClicked(item: PrivilegeAll)
    abstract fun onFlashClicked(flash: Flash)
    abstract fun onFeaturedItemClicked(item: NewVipFeaturedSection)
    abstract fun onPaymentMethodSelected(item: VipPaymentMethod)
    abstract fun onHeadClicked()
    abstract fun onMainSectionClicked(item: MainSectionBean)
    abstract fun onFeaturedSectionClicked(item: NewVipFeaturedSection)
    abstract fun onSectionActionClicked(item: NewVipFeaturedSection)
    abstract fun onRecommendDomainClicked(item: MainRecommendDomain)
    abstract fun onVipInfoClicked()
    abstract fun onEquityClicked(equity: NewVipFeaturedStatusEquity)
    abstract fun onChangeSection(item: ReplaceSectionModel)

    init {
        // The header binder gets title, subTitle and coloredSubtitle as values when this block
        // runs, so assigning those properties later does not reach it.
        adapter.apply {
            // register item binders.

            register(
                FlashRecommendHeader::class.java,
                object : ItemNewVipFeaturedHeadBinder(activity, this@VipFeaturedAdapter.title, this@VipFeaturedAdapter.subTitle, this@VipFeaturedAdapter.coloredSubtitle) {
                    override fun onHeaderClick() {
                        this@VipFeaturedAdapter.onHeadClicked()
                    }

                    override fun onFlashSelected(item: Flash) {
                        this@VipFeaturedAdapter.onFlashClicked(item)
                    }

                    override fun onEquityClick(equity: NewVipFeaturedStatusEquity) {
                        this@VipFeaturedAdapter.onEquityClicked(equity)
                    }

                    // A retry in the header is reported through onVipInfoClicked; there is no
                    // separate retry callback.
                    override fun onRetry() {
                        this@VipFeaturedAdapter.onVipInfoClicked()
                    }
                }
            )

            register(VipTitleViewBean::class.java, NewVipTitleBinder())

            // Four binders share the NewVipFeaturedSection type, and the span configs in the
            // companion name which one each item uses: AlternatingSpanConfig picks
            // NewVipFeaturedBinder, PairSpanConfig picks CourseLikeRecommendBinder, HeadSpanConfig
            // picks VipH5Binder and FullSpanConfig picks FeaturedSectionBinder.
            registerBinders(NewVipFeaturedSection::class.java, arrayOf(
                object : NewVipFeaturedBinder() {
                    override fun onDomainClick(domain: MainRecommendDomain) {
                        this@VipFeaturedAdapter.onRecommendDomainClicked(domain)
                    }

                    override fun onBeanClick(item: NewVipFeaturedSection) {
                        this@VipFeaturedAdapter.onFeaturedItemClicked(item)
                    }
                },
                object : CourseLikeRecommendBinder() {
                    override fun onBeanClick(item: NewVipFeaturedSection) =
                        this@VipFeaturedAdapter.onFeaturedItemClicked(item)
                },
                object : VipH5Binder() {
                    override fun onBeanClick(item: NewVipFeaturedSection) =
                        this@VipFeaturedAdapter.onFeaturedItemClicked(item)
                },
                object : FeaturedSectionBinder() {
                    // Taps here go to onSectionActionClicked, while the other three binders of
                    // this type report onFeaturedItemClicked.
                    override fun onBeanClick(item: NewVipFeaturedSection) =
                        this@VipFeaturedAdapter.onSectionActionClicked(item)
                }
            ))

            registerBinders(NewVipFeaturedSectionBean::class.java, arrayOf(
                object : VipFeaturedSectionBinder(activity) {
                    // A tap on the item as a whole does nothing; only payment-method and privilege
                    // taps are forwarded.
                    override fun onBeanClick(item: NewVipFeaturedSectionBean) {}
                    override fun onPayClick(item: VipPaymentMethod) =
                        this@VipFeaturedAdapter.onPaymentMethodSelected(item)

                    override fun onPrivilegeClick(item: PrivilegeAll) =
                        this@VipFeaturedAdapter.onPrivilegeClicked(item)
                }
            ))

            // Renders the V9MainSection that dispatchByResType builds for res_type 14.
            registerBinders(V9MainSection::class.java, arrayOf(object : MainV9TextBinder() {
                override fun onBeanClick(item: MainSectionBean) = onMainSectionClicked(item)
            }))

            // Renders the VipSpeechViewBean that addBeanSection creates for res_type 3.
            register(VipSpeechViewBean::class.java, object : SpecialsBinder() {
                override fun onSectionClick(item: NewVipFeaturedSection) {
                    this@VipFeaturedAdapter.onFeaturedSectionClicked(item)
                }
            })

            // Renders the ReplaceSectionModel that bindRecommend appends after each section whose
            // ischange is 1.
            register(ReplaceSectionModel::class.java, object : ReplaceSectionBinder() {
                override fun onBeanClick(item: ReplaceSectionModel) = onChangeSection(item)
            })
        }
    }

    private inner class SectionObserver(adapter: VipFeaturedAdapter) : ReplaceableSection<ReplaceSectionModel, List<NewVipFeaturedSection>>(adapter) {
        override fun insertReplaced(index: Int, data: ReplaceSectionModel) {
            // The replacement is laid out exactly as a first bind would lay it out, because it
            // goes through the same res_type dispatch.
            this@VipFeaturedAdapter.dispatchByResType(index, data.header)
        }
    }

    /**
     * Maps res_type to a layout: 1 alternating half-width items, 2 left/right pairs, 13 full-width
     * items with head spacing, 21 full-width items with no inset. Types 3, 14 and 20 each add a
     * single item. A res_type with no branch adds nothing, and the when has no else.
     */
    fun dispatchByResType(index: Int, item: NewVipFeaturedSectionBean) {
        when (item.res_type) {
            1 -> this@VipFeaturedAdapter.addAlternatingSections(index, item.data)
            2 -> this@VipFeaturedAdapter.addPairSections(index, item.data)
            // Unlike the other branches, index is not forwarded; the item is added through the
            // single-argument call.
            3 -> this@VipFeaturedAdapter.addBeanSection(item)
            13 -> addTypedListItems(index, item.data, HeadSpanConfig::createSpanConfig)
            14 -> {
                // Copies each featured section's id, title, page, mark, url, view and source_name
                // into a MainSectionBean, so one V9MainSection holds the whole list. That item is
                // drawn by MainV9TextBinder.
                this@VipFeaturedAdapter.addTypedSingleItem(index, V9MainSection().also {
                    it.data = arrayListOf()
                    for (featuredSection in item.data) {
                        (it.data as ArrayList<MainSectionBean>).apply {
                            add(featuredSection.run {
                                MainSectionBean(id, title, page = page, mark = mark, url = url, view = view, source_name = source_name)
                            })
                        }
                    }
                })
            }
            // The whole bean becomes one item, drawn by VipFeaturedSectionBinder, the binder
            // registered for NewVipFeaturedSectionBean.
            20 -> this@VipFeaturedAdapter.addTypedSingleItem(index, item)
            21 -> this@VipFeaturedAdapter.addFullSections(index, item.data)
        }
    }

    fun addPairSections(index: Int, data: List<NewVipFeaturedSection>) {
        addTypedListItems(index, data, PairSpanConfig::createSpanConfig)
    }

    fun addBeanSection(data: NewVipFeaturedSectionBean) {
        addTypedSingleItem(item = VipSpeechViewBean(data))
    }

    fun addFullSections(index: Int, data: List<NewVipFeaturedSection>) {
        addTypedListItems(index, data, FullSpanConfig::createSpanConfig)
    }

    fun addAlternatingSections(index: Int, data: List<NewVipFeaturedSection>) {
        addTypedListItems(index, data, AlternatingSpanConfig::createSpanConfig)
    }

    fun bindRecommend(item: NewVipFeaturedRecommend) {
        // 首先绑定banner
        BannerVideoController.preload(activity, PlayUrlTransform.BANNER, item.flash)
        // Each call rebuilds the list from scratch, so items from an earlier bind never remain.
        clearItems()
        addTypedSingleItem(item = FlashRecommendHeader(item))
        for (each in item.section) {
            // res_type 20 sections are shown without a title item.
            if (each.res_type != 20)
                addTypedSingleItem(item = VipTitleViewBean(each))
            // items.size is the current end of the list, so a section's items land right after its
            // title. Example: header at 0 and title at 1 give index 2.
            dispatchByResType(items.size, each)
            if (each.ischange == 1)
                addTypedSingleItem(item = ReplaceSectionModel(each))
        }
        // A single full refresh after all items are rebuilt.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Grid column count: span 2 is full width and span 1 is half.
         */
        const val SPAN_COUNT = 2

        /**
         * Pixel sizes are computed once, when the companion is initialised, so
         * EsApplication.getInstance() must already return a context by then.
         */
        private val HEAD_TOP_GAP = run {
            DensityUtils.dp2px(EsApplication.getInstance(), 7.5f)
        }
        private val ITEM_GAP = run {
            DensityUtils.dp2px(EsApplication.getInstance(), 10.5f)
        }
        /**
         * Companion properties initialise top to bottom, so these insets must stay below ITEM_GAP
         * or they would read it before it is set.
         */
        private val LEFT_INSET = run {
            Rect(ITEM_GAP, 0, 0, 0)
        }
        private val RIGHT_INSET = run {
            Rect(0, 0, ITEM_GAP, 0)
        }
        private val HORIZONTAL_INSET = run {
            Rect(ITEM_GAP, 0, ITEM_GAP, 0)
        }

        //<editor-fold desc="span config">
        private object HeadSpanConfig : Function2<Int, NewVipFeaturedSection, TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection>> {
            override fun invoke(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> = createSpanConfig(index, nothing)

            /**
             * Full width with ITEM_GAP on both sides; from index 1 on, a copy also gets
             * HEAD_TOP_GAP on top. Copying leaves the shared HORIZONTAL_INSET unchanged for the
             * other items.
             */
            fun createSpanConfig(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> {
                val rect = if (index >= 1) {
                    Rect(HORIZONTAL_INSET).apply { top = HEAD_TOP_GAP }
                } else HORIZONTAL_INSET
                return TypedGridSpanBinding.TypedLayoutParams(2, rect, VipH5Binder::class.java)
            }
        }

        private object PairSpanConfig : Function2<Int, NewVipFeaturedSection, TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection>> {
            override fun invoke(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> = createSpanConfig(index, nothing)

            fun createSpanConfig(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> {
                // Even indices get the left inset and odd ones the right. Example: 0 gives left, 1
                // gives right, 2 gives left.
                val rect = if (index and 0b1 == 0) LEFT_INSET
                else RIGHT_INSET
                return TypedGridSpanBinding.TypedLayoutParams(1, rect, CourseLikeRecommendBinder::class.java)
            }
        }

        private object FullSpanConfig : Function2<Int, NewVipFeaturedSection, TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection>> {
            override fun invoke(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> = createSpanConfig(index, nothing)

            fun createSpanConfig(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> {
                // Spans both columns and gets a fresh empty Rect, so no inset.
                return TypedGridSpanBinding.TypedLayoutParams(2, Rect(), FeaturedSectionBinder::class.java)
            }
        }

        private object AlternatingSpanConfig : Function2<Int, NewVipFeaturedSection, TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection>> {
            override fun invoke(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> = createSpanConfig(index, nothing)

            fun createSpanConfig(index: Int, nothing: NewVipFeaturedSection): TypedGridSpanBinding.TypedLayoutParams<NewVipFeaturedSection> {
                // Parity picks left or right as in PairSpanConfig, and from index 2 on a copy adds
                // HEAD_TOP_GAP. Example: 0 and 1 have no top gap, 2 gets left plus top, 3 gets
                // right plus top.
                val rect = if (index and 0b1 == 0) {
                    if (index >= 2) Rect(LEFT_INSET).apply { top = HEAD_TOP_GAP }
                    else LEFT_INSET
                } else {
                    if (index >= 2) Rect(RIGHT_INSET).apply { top = HEAD_TOP_GAP }
                    else RIGHT_INSET
                }
                return TypedGridSpanBinding.TypedLayoutParams(1, rect, NewVipFeaturedBinder::class.java)
            }
        }
        //</editor-fold>
    }
}
