/*
 * Binds a live section into a banner. Each call to createItemBinder returns a new PodiumLiveBinder
 * whose clicks go to this binder's onBeanClick. bindItem replaces the banner adapter's items with
 * the section's beans. The contentBanner view is the banner that the base class works with.
 */
package com.torleren.v9binding

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.sublist.BasicItemBannerBinder
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_main.databinding.ItemMainV9PodiumLiveBinding
import com.torleren.widget.ViewPager2Banner

/**
 * 讲台直播区块：以横幅逐页展示 section.data，每页一个 [PodiumLiveBinder] 项；点击交给 onBeanClick。
 */
abstract class PodiumLiveSectionBinder : BasicItemBannerBinder<MainSectionBean, V9MainSection, ItemMainV9PodiumLiveBinding>(
    ItemMainV9PodiumLiveBinding::inflate) {

    abstract fun onBeanClick(bean: MainSectionBean)

    override fun createItemBinder(): ItemViewDelegate<MainSectionBean, *> = object : PodiumLiveBinder() {
        override fun onBeanClick(bean: MainSectionBean) {
            // The qualified this reaches the outer onBeanClick; an unqualified call would recurse
            // into this override.
            this@PodiumLiveSectionBinder.onBeanClick(bean)
        }
    }

    override val ViewBindingHolder<V9MainSection, ItemMainV9PodiumLiveBinding>.indicatorAnim: SublistIndicatorListener
        get() = SublistIndicatorListener.NO_OP

    override val ViewBindingHolder<V9MainSection, ItemMainV9PodiumLiveBinding>.vpContent: ViewPager2Banner
        get() = binding.contentBanner

    override fun bindItem(holder: ViewBindingHolder<V9MainSection, ItemMainV9PodiumLiveBinding>, item: V9MainSection) {
        // The cast requires the banner's adapter to be a MultiTypeAdapter; any other adapter
        // throws ClassCastException here.
        val adapter = holder.binding.contentBanner.viewPager.adapter as MultiTypeAdapter
        adapter.items = item.data
        // The item list is replaced rather than diffed, so every page is rebound.
        adapter.notifyDataSetChanged()
    }
}
