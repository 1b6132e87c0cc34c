/*
 * Binds an AdLines row: the root gets 8dp rounded clipping once per holder, and each bind passes
 * the section's data and one shared AdLineItemBinder to ViewInflater.inflate, then adjusts auto
 * start and removes surplus children.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import density.dpToPx
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9AdLineBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.asyncinflater.ViewInflater

internal abstract class AdLineBinder : ViewBindingItemBinder<AdLines, ItemMainV9AdLineBinding>(ItemMainV9AdLineBinding::inflate),
    BeanClickListener<MainSectionBean> {

    /**
     * Reused for every bind; it forwards each item click to the outer onBeanClick.
     */
    private val itemListener = object : AdLineItemBinder() {
        override fun onBeanClick(bean: MainSectionBean) {
            this@AdLineBinder.onBeanClick(bean)
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<AdLines, ItemMainV9AdLineBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.binding.root.apply {
            outlineProvider = RoundOutlineProvider(holder.context.dpToPx(8f))
            clipToOutline = true
        }
    }

    override fun onBindItem(holder: ViewBindingHolder<AdLines, ItemMainV9AdLineBinding>, bean: AdLines) {
        super.onBindItem(holder, bean)
        ViewInflater.inflate(holder.binding.root, bean.section.data, itemListener)
        val current = bean.section.data.size
        holder.binding.root.setAutoStart(current > 1)
        // Children from index current onward are removed, so the root keeps no more children than
        // data entries; e.g. 5 children and 3 entries removes 2 children starting at index 3.
        val childCount = holder.binding.root.childCount - current
        if (childCount > 0) {
            holder.binding.root.removeViews(current, childCount)
        }
    }
}
