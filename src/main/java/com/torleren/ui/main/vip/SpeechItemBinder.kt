/*
 * Binds one topic tile in the nested list of SpecialsBinder, showing only its cover with a
 * fallback drawable. Tapping the tile passes its section to the abstract onSpeechClick.
 */
package com.torleren.ui.main.vip

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemNewVipSpeechItemBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 主页专题栏目Item绑定。
 */
abstract class SpeechItemBinder :
    ViewBindingItemBinder<NewVipFeaturedSection, ItemNewVipSpeechItemBinding>(ItemNewVipSpeechItemBinding::inflate) {

    abstract fun onSpeechClick(section: NewVipFeaturedSection)

    override fun onHolderCreated(holder: ViewBindingHolder<NewVipFeaturedSection, ItemNewVipSpeechItemBinding>, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        // Set once per holder, so the section is read from holder.item at click time. After
        // recycling, the tap reports the currently bound section, and a holder with no item
        // ignores the tap.
        holder.itemView.setOnClickListener {
            // 当前项
            val section = holder.item ?: return@setOnClickListener
            onSpeechClick(section)
        }
    }

    override fun bindItem(holder: ViewBindingHolder<NewVipFeaturedSection, ItemNewVipSpeechItemBinding>, section: NewVipFeaturedSection) {
        holder.binding.let { binding ->
            setImageUrlOrRes(binding.cover, section.cover, R.drawable.video_detail_recommend)
        }
    }
}
