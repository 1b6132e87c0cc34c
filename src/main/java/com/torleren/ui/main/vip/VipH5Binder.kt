/*
 * Binds a VIP H5 entry row by loading the section's cover, with video_detail_recommend as the
 * fallback resource. The class is abstract and sets no click behavior itself.
 */
package com.torleren.ui.main.vip

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemVipH5Binding
import com.torleren.viewModel.setImageUrlOrRes

abstract class VipH5Binder : ClickableViewBindingBinder<NewVipFeaturedSection, ItemVipH5Binding>(ItemVipH5Binding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<NewVipFeaturedSection, ItemVipH5Binding>,
        section: NewVipFeaturedSection
    ) {

        holder.binding.run {
            // The cover is the only view filled; no other field of the section is read.
            setImageUrlOrRes(cover, section.cover, R.drawable.video_detail_recommend)

        }
    }
}
