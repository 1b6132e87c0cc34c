/*
 * Shows a rounded weekly roadshow card: a ViewPager2 of covers fed by a MultiTypeAdapter, plus an
 * indicator row of date views. On bind, the new list goes into the adapter and
 * notifyDataSetChanged fires the observer, which rebuilds the indicators through ViewInflater.
 * Turning a page marks the matching indicator as selected, and tapping an indicator turns the
 * pager to that bean. Cover clicks go to this binder's own onBeanClick for subclasses to handle.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import density.DensityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9RoadshowWeeklyCalendarBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.asyncinflater.ViewInflater

/**
 * 路演一周日历 （V9）
 *
 * [ViewInflater]
 */
abstract class ItemMainV9RoadshowWeeklyCalendarBinder :
    ViewBindingItemBinder<V9MainSection, ItemMainV9RoadshowWeeklyCalendarBinding>(ItemMainV9RoadshowWeeklyCalendarBinding::inflate), BeanClickListener<MainSectionBean> {

    // 路演封面选中事件
    private val dateSelectListener = object : RoadshowCoverBinder() {
        // Forwards a cover click to the outer binder's onBeanClick.
        override fun onBeanClick(bean: MainSectionBean) {
            this@ItemMainV9RoadshowWeeklyCalendarBinder.onBeanClick(bean)
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<V9MainSection, ItemMainV9RoadshowWeeklyCalendarBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        with(holder.binding) {
            // 圆角
            root.outlineProvider = RoundOutlineProvider(DensityUtils.dp2px(holder.context, 8f).toFloat())
            root.clipToOutline = true

            // One adapter is created per holder and reused for every later bind.
            val adapter = MultiTypeAdapter()
            adapter.register(MainSectionBean::class.java, dateSelectListener)
            pagerContent.viewPager.adapter = adapter
            // 指示器 点击选中
            val itemSelectListener = object : RoadshowDateBinder() {
                override fun onBeanClick(bean: MainSectionBean) {
                    // Finds the tapped bean in the bound list and returns when there is no item,
                    // no data or no match (-1). For example, tapping the third date gives index 2
                    // and turns the pager to page 2.
                    val index = holder.item?.data?.indexOf(bean)?.takeIf { it >= 0 } ?: return
                    pagerContent.viewPager.setCurrentItem(index)
                }
            }
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    // 刷新指示器
                    ViewInflater.inflate(contentIndicator, holder.item?.data, itemSelectListener)
                }
            })

            pagerContent.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Relies on the indicator children being in the same order as the data, so
                    // that index i matches page i.
                    contentIndicator.children.forEachIndexed { index, view -> view.isSelected = index == position }
                }
            })
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<V9MainSection, ItemMainV9RoadshowWeeklyCalendarBinding>, item: V9MainSection) {
        with(holder.binding) {
            // 更新数据
            val adapter = pagerContent.viewPager.adapter as MultiTypeAdapter
            // Replaces the whole list, and the full refresh that follows fires onChanged and
            // rebuilds the indicators.
            adapter.items = item.data
            // 刷新
            adapter.notifyDataSetChanged()
        }
    }
}
