/*
 * Groups the holders for the main header item's sections. Each one wraps one included layout of
 * the header binding, so callers can bind the banner, menu, classify and live parts on their own.
 */
package com.torleren.ui.main.main

import app.shared.ui.main.head.MainHeadItem
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.databinding.IncludeCommonBannerBinding
import com.torleren.component_list.databinding.IncludeMainLiveBinding
import com.torleren.component_list.databinding.ItemMainClassifyBinding
import com.torleren.component_list.databinding.ItemMainHeadBinding

class HeadViewHolder(viewBinding: ItemMainHeadBinding) :
    ViewBindingHolder<MainHeadItem, ItemMainHeadBinding>(viewBinding) {

    val bannerHolder = ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding.banner)

    /**
     * Uses MainContentMenuViewHolder instead of a plain holder, so the eight per-slot holders are
     * reachable through menuHolder.itemHolders.
     */
    val menuHolder = MainContentMenuViewHolder(viewBinding.contentMenu)

    val classifyHolder = ViewBindingHolder<MainHeadItem, ItemMainClassifyBinding>(viewBinding.classify)

    val liveHolder= ViewBindingHolder<LiveDetailInfo, IncludeMainLiveBinding>(viewBinding.live)
}
