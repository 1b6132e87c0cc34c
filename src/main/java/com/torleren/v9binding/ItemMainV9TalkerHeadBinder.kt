/*
 * Binds the talker-page header as a CompositeBinder that inflates V9TalkerViewHolder. It attaches
 * one child binder, which renders the item's flashIds in the holder's vhBanner. The child banner
 * gets its indicator from IndicatorAnimFactory and its controller from AdBannerItemBinder, each
 * supplied through ViewBindingDelegate under its own id. Flash clicks go to the abstract
 * onFlashClick, and a removed ad is dropped from its FlashSectionMap before that adapter row is
 * redrawn.
 */
package com.torleren.v9binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.CompositeBinder
import com.torleren.binder.banner.BannerAdItemBinder
import com.torleren.binder.banner.VideoBannerBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_base.databinding.ItemTalkerV9HeadBinding
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate

/**
 * 讲者页版头
 */
abstract class ItemMainV9TalkerHeadBinder(activity: Activity) :
    CompositeBinder<FlashSectionMap, V9TalkerViewHolder>() {

    /**
     * FlashSectionMap::flashIds picks the child data and V9TalkerViewHolder::vhBanner picks the
     * child holder, so the banner is bound with the header item's flash list.
     */
    init {
        // 将讲者列表绑定到子item
        addChildBinder<List<IdGetter>, ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>>(
            FlashSectionMap::flashIds,
            V9TalkerViewHolder::vhBanner,
            object : BannerAdItemBinder(activity, 1, true) {
                // The indicator is registered under bannerDotIndicatorAnim, and
                // IndicatorAnimFactory receives the holder and builds it.
                override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter> by ViewBindingDelegate(
                    R.id.bannerDotIndicatorAnim,
                    IndicatorAnimFactory
                )
                // The controller is built from the holder's banner views, and its two callbacks
                // route back into this binder's onFlashUpdate and onRemoveAd with the same holder.
                override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.bannerController: VideoBannerBinder<IdGetter> by ViewBindingDelegate(
                    R.id.bannerController,
                    { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
                        AdBannerItemBinder(
                            activity,
                            holder.itemView,
                            holder.binding.vpBanner,
                            holder.binding.flVideo,
                            holder.binding.vvBannerVideo, { _: View, flash: Flash ->
                                this.onFlashUpdate(flash)
                            }, { ad: IdViewAd ->
                                this.onRemoveAd(holder, ad)
                            })
                    }
                )

                // Every flash update is forwarded to the header's abstract onFlashClick.
                override fun onFlashUpdate(flash: Flash) {
                    onFlashClick(flash)
                }

                override fun onRemoveAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
                    // 在数据中移除
                    val sectionBean = this@ItemMainV9TalkerHeadBinder.adapterItems.filterIsInstance<FlashSectionMap>().find {
                        // Matches by identity rather than equality, so a section whose list only
                        // equals the bound one is not picked; if no section matches, nothing is
                        // removed.
                        it.flashIds === holder.item
                    } ?: return
                    // Removes the ad from the flash list in place, so the data the banner reads no
                    // longer holds it.
                    sectionBean.flashIds.remove(ad)
                    // 通知刷新
                    this@ItemMainV9TalkerHeadBinder.adapter.notifyItemChanged(this@ItemMainV9TalkerHeadBinder.adapter.items.indexOf(sectionBean))
                }

            }
        )
    }

    /**
     * Inflates the header layout without attaching it to parent, and V9TalkerViewHolder then
     * builds its banner child holder from this binding.
     */
    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): V9TalkerViewHolder {
        return V9TalkerViewHolder(ItemTalkerV9HeadBinding.inflate(inflater, parent, false))
    }

    /**
     * Receives the flash whenever the banner reports a flash click.
     */
    abstract fun onFlashClick(flash: Flash)

}
