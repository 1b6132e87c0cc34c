/*
 * Shows a list of NewVipFeaturedSection items in a nested RecyclerView inside one row. Each holder
 * gets its own MultiTypeAdapter when it is created, with a SpeechItemBinder whose clicks reach the
 * abstract onSectionClick. bindItem then only swaps that adapter's items.
 */
package com.torleren.ui.main.vip

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.component_list.databinding.ItemMainSpecialsBinding

/**
 * 特色专题绑定器
 */
abstract class SpecialsBinder :
    ViewBindingItemBinder<VipSpeechViewBean, ItemMainSpecialsBinding>(ItemMainSpecialsBinding::inflate) {

    abstract fun onSectionClick(section: NewVipFeaturedSection)

    override fun onHolderCreated(holder: ViewBindingHolder<VipSpeechViewBean, ItemMainSpecialsBinding>, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        holder.binding.rvContent.adapter = MultiTypeAdapter().apply {
            register(NewVipFeaturedSection::class.java, object : SpeechItemBinder() {
                override fun onSpeechClick(section: NewVipFeaturedSection) {
                    onSectionClick(section)
                }
            })
        }
    }

    /**
     * Casts the adapter set in onHolderCreated. Replacing the whole list and calling
     * notifyDataSetChanged rebinds every inner row.
     */
    override fun bindItem(holder: ViewBindingHolder<VipSpeechViewBean, ItemMainSpecialsBinding>, item: VipSpeechViewBean) {
        (holder.binding.rvContent.adapter as MultiTypeAdapter).also {
            it.items = item.sections
            it.notifyDataSetChanged()
        }
    }

}
