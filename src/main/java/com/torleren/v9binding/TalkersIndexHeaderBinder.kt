/*
 * Fills the talker list header with the section's title, total talker count and weekly talker
 * count.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.IncludeTalkersIndexHeaderSettledBinding

/**
 * 老师列表页头部
 */
class TalkersIndexHeaderBinder : ViewBindingItemBinder<V9MainSection, IncludeTalkersIndexHeaderSettledBinding>(viewBindingInflater = IncludeTalkersIndexHeaderSettledBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<V9MainSection, IncludeTalkersIndexHeaderSettledBinding>, section: V9MainSection) {
        super.bindItem(holder, section)
        holder.binding.apply {
            tvTitle.text = section.title
            // Both counts are shown exactly as the section holds them, with no formatting.
            tvCountValue.text = section.total_talker
            tvWeekCountValue.text = section.week_talker
        }
    }
}
