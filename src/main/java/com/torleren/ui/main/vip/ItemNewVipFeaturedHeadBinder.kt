/*
 * Binds the FlashRecommendHeader at the top of a list by splitting it across two child binders.
 * memberStatus goes to an info-card binder through childHolder, and flash goes to a banner-list
 * binder through bannerHolder. Each child's clicks are routed to the abstract callbacks a subclass
 * supplies. When a banner ad is closed, it is removed from the header's own flash list and the
 * header row is redrawn. The list binder gets the constructor's strings once at construction, so
 * later writes to the title, subTitle or subtitleColouredString properties do not reach it.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.bean.vip.newVip.NewVipFeaturedStatus
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.binder.CompositeBinder
import com.torleren.component_list.databinding.ItemNewVipFeaturedInformationBinding
import com.torleren.component_main.databinding.ItemNewVipHeadBinding
import com.torleren.view.WindowInsetsPadding
import kotlin.reflect.typeOf

/**
 * 小主推荐列表头部
 * @see NewVipFeaturedFragment
 */
abstract class ItemNewVipFeaturedHeadBinder(
    activity: Activity,
    title: String,
    subTitle: String,
    subtitleColouredString: String?
) : CompositeBinder<FlashRecommendHeader, ItemNewVipFeaturedHeadBinder.VipHeaderViewHolder>() {

    var title: String = title

    var subTitle: String = subTitle

    var subtitleColouredString: String? = subtitleColouredString

    /**
     * Both children are registered once, in construction order: the status card first, then the
     * banner list.
     */
    init {
        @Suppress("RemoveExplicitTypeArguments")
        addChildBinder(
            FlashRecommendHeader::memberStatus,
            VipHeaderViewHolder::childHolder,
            object : VipFeaturedInfoBinder() {
                // Card clicks go to onHeaderClick, equity taps go to onEquityClick, and the card's
                // action button goes to onRetry.
                override fun onCardClicked() {
                    onHeaderClick()
                }

                override fun onEquityItemClicked(equity: NewVipFeaturedStatusEquity) {
                    onEquityClick(equity)
                }

                override fun onActionClicked() {
                    onRetry()
                }
            },
            false
        )
        @Suppress("RemoveExplicitTypeArguments")
        addChildBinder(
            FlashRecommendHeader::flash,
            VipHeaderViewHolder::bannerHolder,
            object : VipFeaturedListBinder(activity, title, subTitle, subtitleColouredString) {
                override fun onFlashSelected(flash: Flash) {
                    this@ItemNewVipFeaturedHeadBinder.onFlashSelected(flash)
                }

                override fun onViewAdClosed(
                    holder: ViewBindingHolder<List<IdGetter>, *>,
                    ad: IdViewAd
                ) {
                    // The header is matched by identity (===) against the list the holder is
                    // showing. If the row has since been given another header object, nothing
                    // matches and the close is ignored.
                    val header =
                            this@ItemNewVipFeaturedHeadBinder.adapterItems.firstOrNull { it is FlashRecommendHeader && it.flash === holder.item } as? FlashRecommendHeader
                                ?: return
                    // The list is mutated in place rather than replaced, so later closes on the
                    // same holder still match by identity.
                    header.flash.remove(ad)
                    this@ItemNewVipFeaturedHeadBinder.adapter.run { notifyItemChanged(items.indexOf(header)) }
                }
            },
            false
        )
    }

    /**
     * 小主会员信息卡片点击回调
     */
    abstract fun onHeaderClick()

    /**
     * flash点击回调
     */
    abstract fun onFlashSelected(flash: Flash)

    /**
     * 权益点击回调
     */
    abstract fun onEquityClick(equity: NewVipFeaturedStatusEquity)

    /**
     * 会员信息卡片操作点击回调
     */
    abstract fun onRetry()

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VipHeaderViewHolder {
        return VipHeaderViewHolder(ItemNewVipHeadBinding.inflate(inflater, parent, false))
    }

    override fun onHolderCreated(holder: VipHeaderViewHolder, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        // The top inset margin is applied once, when the holder is created, not on each bind.
        WindowInsetsPadding.applyTopMarginInsets(holder.binding.title)
    }

    class VipHeaderViewHolder(viewBinding: ItemNewVipHeadBinding) :
        ViewBindingHolder<FlashRecommendHeader, ItemNewVipHeadBinding>(viewBinding) {
        /**
         * bannerHolder wraps the same root binding as this holder, while childHolder wraps only
         * the nested information layout.
         */
        val bannerHolder =
            ViewBindingHolder<List<IdGetter>, ItemNewVipHeadBinding>(viewBinding)
        val childHolder =
            ViewBindingHolder<NewVipFeaturedStatus, ItemNewVipFeaturedInformationBinding>(
                viewBinding.information
            )
    }
}
