/*
 * Binds the banner inside the thumbs header and links it to the header binder that owns it. Flash
 * updates are sent on to that binder. A removed ad is taken out of the header whose flash list is
 * the banner's item, and that header row is then redrawn.
 */
package com.torleren.ui.main.thumbs

import android.app.Activity
import com.torleren.binder.banner.base.BannerIndicatorListener
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_list.R
import com.torleren.util.kotlin.ViewBindingDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.BannerAdItemBinder

internal class ThumbsSheepBannerBinder(
    activity: Activity,
    private val binder: ThumbsSheepHeadBinder,
) : BannerAdItemBinder(activity, 1, false) {

    /** One dot indicator per banner holder, built from its own llContentIndicator. */
    override val ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>.indicatorAnim: BannerIndicatorListener<IdGetter>
            by ViewBindingDelegate(R.id.bannerDotIndicatorAnim) { holder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> ->
                HeightDotBannerIndicatorAnim<IdGetter>(holder.context, holder.binding.llContentIndicator, 0xFF0CFFFC.toInt(), 0xFFBBBBBB.toInt())
            }

    /**
     * The header binder's abstract onFlash decides what a flash update does.
     */
    override fun onFlashUpdate(flash: Flash) {
        binder.onFlash(flash)
    }

    /**
     * The header is matched by object identity (===) with the holder's item, not by equality. If
     * no header holds this exact list, the method returns and nothing changes.
     */
    override fun onRemoveAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
        // 找到持有该 Banner 列表的头部, 移除广告后刷新.
        val head = binder.adapterItems
            .filterIsInstance<ThumbSpeechHeader>()
            .firstOrNull { (it.flash as? Any) === holder.item } ?: return

        // This list is the same object the banner shows, so removing the ad here changes the
        // banner's data. Notifying the header's index then makes the row rebind.
        head.flash.remove(ad)
        binder.adapter.notifyItemChanged(binder.adapter.items.indexOf(head))
    }

}
