/*
 * Shows a LiveSpeechBannerList as a common banner by placing a banner-ad child binder inside a
 * composite binder. The init block registers that child with two selectors. One pulls the banner
 * id list out of the item, and the other pulls the inner banner holder out of the outer view
 * holder. Flash updates go to the abstract onFlashClick. Removing an ad edits the matching list in
 * place and refreshes only that adapter position.
 */
package com.torleren.ui.liveDetail.speech.list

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
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate
import com.torleren.component_base.databinding.IncludeCommonBannerBinding

/**
 * 处理横幅等相关交互
 */
abstract class LiveSpeechHeaderBannerBinder(activity: Activity) : CompositeBinder<LiveSpeechBannerList, LiveSpeechHeaderBannerViewHolder>() {

    abstract fun onFlashClick(flash: Flash)

    //region 内部类声明
    /**
     * 横幅广告定制
     */
    private class BannerAdBinder(activity: Activity, private val owner: LiveSpeechHeaderBannerBinder) : BannerAdItemBinder(activity, 0, true) {
        // Builds the dot indicator animation from the holder's context and its indicator
        // container, passing two fixed color ints.
        override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter> by ViewBindingDelegate(
            R.id.bannerDotIndicatorAnim
        ) { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
            HeightDotBannerIndicatorAnim<IdGetter>(holder.context, holder.binding.llContentIndicator, -0xf30004, -0x444445)
        }

        // Routes flash updates up to the owning binder's abstract callback.
        override fun onFlashUpdate(flash: Flash) = owner.onFlashClick(flash)

        override fun onRemoveAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
            // Matches by identity: it looks for the banner list whose id list is the very object
            // this holder is bound to. If none matches, it returns without doing anything.
            val bannerList = owner.adapterItems.filterIsInstance<LiveSpeechBannerList>().firstOrNull { it.bannerIdList_ === holder.item } ?: return
            bannerList.bannerIdList_.remove(ad)
            // Refreshes only the position of that banner list in the adapter's items, not the
            // whole list.
            owner.adapter.notifyItemChanged(owner.adapter.items.indexOf(bannerList))
        }
    }

    /**
     * HolderSelector
     */
    private object BannerHolderSelector : (LiveSpeechHeaderBannerViewHolder) -> ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> {
        override fun invoke(p1: LiveSpeechHeaderBannerViewHolder) = p1.bannerHolder
    }

    /**
     * ItemsSelector
     */
    private object BannerItemsSelector : (LiveSpeechBannerList) -> List<IdGetter>? {
        override fun invoke(p1: LiveSpeechBannerList) = p1.bannerIdList_
    }
    //endregion 内部类声明

    init {
        // The item selector and the holder selector tell the composite which slice of data and
        // which sub-holder the child binder works on.
        addChildBinder(
            BannerItemsSelector,
            BannerHolderSelector,
            BannerAdBinder(activity, this)
        )
    }

    /**
     * Inflates without attaching to the parent; the outer holder wraps the whole banner binding.
     */
    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): LiveSpeechHeaderBannerViewHolder {
        return IncludeCommonBannerBinding.inflate(inflater, parent, false).run {
            LiveSpeechHeaderBannerViewHolder(this)
        }
    }
}
