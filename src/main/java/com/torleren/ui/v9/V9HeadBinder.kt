/*
 * Binds a FlashSectionSet as the page head, with a banner child bound to the set's flash list. The
 * banner reports flashes back through onFlashUpdate, which is forwarded to the abstract
 * onFlashClicked. When the banner removes an ad, the owning FlashSectionSet is found among the
 * adapter items, the ad is taken out of its list, and only that row is refreshed.
 */
package com.torleren.ui.v9

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.CompositeBinder
import com.torleren.binder.banner.BannerAdItemBinder
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_base.databinding.ItemMainV9HeadBinding
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate

abstract class V9HeadBinder(activity: Activity) : CompositeBinder<FlashSectionSet, V9HeadViewHolder>() {

    abstract fun onFlashClicked(flash: Flash)

    init {
        // The banner child reads FlashSectionSet.flash and binds it into the holder's bannerHolder.
        addChildBinder(FlashSectionSet::flash, V9HeadViewHolder::bannerHolder, HeadBannerBinder(activity))
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): V9HeadViewHolder =
        V9HeadViewHolder(ItemMainV9HeadBinding.inflate(inflater, parent, false))

    private inner class HeadBannerBinder(activity: Activity) :
        BannerAdItemBinder(activity, 1, true) {

        // Each holder's indicator comes from a ViewBindingDelegate keyed by
        // R.id.bannerDotIndicatorAnim. Its factory builds a HeightDotBannerIndicatorAnim on
        // llContentIndicator with two opaque ARGB colours.
        override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter>
                by ViewBindingDelegate(
                    R.id.bannerDotIndicatorAnim
                ) { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
                    HeightDotBannerIndicatorAnim<IdGetter>(
                        holder.context,
                        holder.binding.llContentIndicator,
                        0xFF0CFFFC.toInt(),
                        0xFFBBBBBB.toInt()
                    )
                }

        override fun onFlashUpdate(flash: Flash) {
            this@V9HeadBinder.onFlashClicked(flash)
        }

        override fun onRemoveAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
            //找到该轮播所属的分组，移除广告后刷新该条目
            val flashSection = this@V9HeadBinder.adapterItems.filterIsInstance<FlashSectionSet>()
                .firstOrNull { it.flash === holder.item } ?: return
            flashSection.flash.remove(ad)

            // Looks up the set's adapter position so that only the head row rebinds with the
            // shortened list.
            this@V9HeadBinder.adapter.notifyItemChanged(this@V9HeadBinder.adapter.items.indexOf(flashSection))
        }
    }
}
