/*
 * Shows talker card pages in a banner with auto-play off and no indicator animation. Each page is
 * an Array of beans drawn by MainV9TileTalkersPageBinder, whose cell clicks end in onTalkerClick.
 * Each bind replaces the adapter's items and jumps the pager to a far start position.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.BasicItemBannerBinder
import com.torleren.binder.sublist.SublistIndicatorListener
import com.torleren.component_main.databinding.ItemMainV9TileTalkersBinding
import com.torleren.widget.ViewPager2Banner
import loop.LoopList

/**
 * 达人卡片
 */
abstract class MainV9TalkerCardsBinder : BasicItemBannerBinder<Array<MainSectionBean>, V9SectionPages, ItemMainV9TileTalkersBinding>(
    ItemMainV9TileTalkersBinding::inflate) {

    /**
     * 卡片点击
     */
    abstract fun onTalkerClick(bean: MainSectionBean)

    override fun createItemBinder(): ItemViewDelegate<Array<MainSectionBean>, *> = object : MainV9TileTalkersPageBinder() {
        override fun onTalkerItemClick(bean: MainSectionBean) {
            this@MainV9TalkerCardsBinder.onTalkerClick(bean)
        }
    }

    override val ViewBindingHolder<V9SectionPages, ItemMainV9TileTalkersBinding>.indicatorAnim: SublistIndicatorListener
        get() = SublistIndicatorListener.NO_OP


    override val ViewBindingHolder<V9SectionPages, ItemMainV9TileTalkersBinding>.vpContent: ViewPager2Banner
        get() = binding.vpContent

    override fun onHolderCreated(holder: ViewBindingHolder<V9SectionPages, ItemMainV9TileTalkersBinding>, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        holder.binding.vpContent.autoPlayAble = false
        holder.binding.vpContent.autoPlayInterval = 5_000L
    }

    override fun bindItem(holder: ViewBindingHolder<V9SectionPages, ItemMainV9TileTalkersBinding>, section: V9SectionPages) {

        (holder.binding.vpContent.viewPager.adapter as MultiTypeAdapter).items = LoopList(section.data)

        // The cast above requires a MultiTypeAdapter, and notifyDataSetChanged redraws every page
        // because the whole list was replaced.
        holder.binding.vpContent.viewPager.adapter!!.notifyDataSetChanged()

        // The start position is the largest multiple of the page count not above Int.MAX_VALUE /
        // 2. With 4 pages, 1073741823 / 4 = 268435455, and times 4 gives 1073741820. section.data
        // must not be empty, because a size of 0 makes the division throw.
        holder.vpContent.viewPager.setCurrentItem(Int.MAX_VALUE / 2 / section.data.size * section.data.size, false)
    }
}
