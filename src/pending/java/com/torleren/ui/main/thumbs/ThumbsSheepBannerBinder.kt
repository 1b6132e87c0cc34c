package com.torleren.ui.main.thumbs

import android.app.Activity
import com.drakeet.multitype.j_2
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.BannerAdItemBinder

internal class ThumbsSheepBannerBinder(
    activity: Activity,
    private val binder: ThumbsSheepHeadBinder,
) : BannerAdItemBinder(activity, 1, false) {

    override fun onBannerFlash(flash: Flash) {
        binder.onFlash(flash)
    }

    override fun removeAd(holder: ViewBindingHolder<List<IdGetter>, *>, ad: IdViewAd) {
        // 找到持有该 Banner 列表的头部, 移除广告后刷新.
        val head = binder.adapterItems
            .filterIsInstance<ThumbSpeechHeader>()
            .firstOrNull { (it.flash as? Any) === holder.item } ?: return

        // The ad is removed from the shared list before the refresh, so the header redraws without
        // it.
        head.flash.remove(ad)
        j_2.a(binder.adapter, head)
    }

}
