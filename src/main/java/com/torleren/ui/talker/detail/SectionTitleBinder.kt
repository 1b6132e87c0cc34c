/*
 * Binds the title row of a TalkerDetailSection. It sets the row's text and shows the "more" label,
 * and enables the row, only when the section holds more items than TalkerDetailAdapter lists under
 * it.
 */
package com.torleren.ui.talker.detail

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.talker.TalkerDetailSection
import com.torleren.binder.ModuleTitleBinder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

abstract class SectionTitleBinder : ModuleTitleBinder<TalkerDetailSection>() {

    override fun bindItem(
        holder: ViewBindingHolder<TalkerDetailSection, IncludeNewModuleTitleBinding>,
        bean: TalkerDetailSection
    ) {
        super.bindItem(holder, bean)
        val binding = holder.binding
        binding.titleText.text = bean.title
        // The limits match bindSection: type 2 lists at most two items, and types 3 and 5 list at
        // most four. For example, a type 3 section with 5 items shows the label, but one with 4
        // items does not. Types 1, 4 and any other type never show it.
        val isMoreVisible = when (bean.type) {
            2 -> bean.list.size > 2
            3 -> bean.list.size > 4
            5 -> bean.list.size > 4
            else -> false
        }
        binding.moreText.isVisible = isMoreVisible
        // A disabled root does not fire its click on touch, so a title with nothing hidden stays
        // inert.
        binding.root.isEnabled = isMoreVisible
    }
}
