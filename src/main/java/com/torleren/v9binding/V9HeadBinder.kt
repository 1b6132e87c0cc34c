/*
 * Binds the main-page head item as a composite, where a child banner binder drives the holder's
 * banner part and is fed each FlashSectionMap's flash list. The child reports flash updates back
 * through this binder's abstract onFlashUpdate. When an ad is removed, the child edits the owning
 * section's list and redraws that section through this binder's adapter.
 */
package com.torleren.v9binding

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
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9HeadBinding
import com.torleren.util.kotlin.ViewBindingDelegate

abstract class V9HeadBinder(activity: Activity) : CompositeBinder<FlashSectionMap, V9HeadViewHolder>() {

    init {
        // Each FlashSectionMap's flash list feeds the banner in V9HeadViewHolder.bannerHolder.
        addChildBinder<List<IdGetter>, ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>>(
                FlashSectionMap::flashIds,
                V9HeadViewHolder::bannerHolder,
                HeadBannerBinder(activity, this),
        )
    }

    /**
     * A single-column, auto-playing banner that keeps a reference to the outer binder so it can
     * reach that binder's adapter and callback.
     */
    private class HeadBannerBinder(
            activity: Activity,
            private val binder: V9HeadBinder,
    ) : BannerAdItemBinder(activity, gridSpan = 1, autoPlay = true) {

        /**
         * The delegate, keyed by R.id.bannerDotIndicatorAnim, builds a height-dot indicator on the
         * holder's llContentIndicator container using two fixed color ints.
         */
        private val indicatorAnimDelegate = ViewBindingDelegate(
                R.id.bannerDotIndicatorAnim,
                { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
                    HeightDotBannerIndicatorAnim<IdGetter>(
                            holder.context,
                            holder.binding.llContentIndicator,
                            0xFF0CFFFC.toInt(),
                            0xFFBBBBBB.toInt(),
                    )
                }
        )

        override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter> by indicatorAnimDelegate

        override fun onFlashUpdate(flash: Flash) {
            binder.onFlashUpdate(flash)
        }

        /**
         * 从所属的flash列表中移除[ad]并刷新。
         */
        override fun onRemoveAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
            // The match is by identity: the section whose flashIds is the very list bound to this
            // holder. If no section matches, nothing is removed.
            val section = binder.adapterItems.firstOrNull {
                it is FlashSectionMap && it.flashIds === holder.item
            } ?: return
            // The cast is needed because the type check inside the lambda does not carry out of
            // firstOrNull.
            section as FlashSectionMap
            section.flashIds.remove(ad)
            binder.adapter.notifyItemChanged(binder.adapter.items.indexOf(section))
        }
    }

    abstract fun onFlashUpdate(flash: Flash)

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): V9HeadViewHolder {
        return V9HeadViewHolder(ItemMainV9HeadBinding.inflate(inflater, parent, false))
    }
}
