/*
 * Binds a MainSectionBean into a course bundle item view. The item's corners are rounded once when
 * the holder is created, and each bind then fills the cover, the view count and the title. Both
 * overrides call super first, so the base binder's own setup runs before these steps.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9CourseBundleScrollItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes
import density.dpToPx

abstract class CourseBundleBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9CourseBundleScrollItemBinding>(ItemMainV9CourseBundleScrollItemBinding::inflate) {
    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseBundleScrollItemBinding>, root: ViewGroup) {
        super.onViewHolderCreated(holder, root)
        // The 8dp rounded clip depends on no item, so it is set once per holder rather than on
        // every bind.
        holder.itemView.outlineProvider = RoundOutlineProvider(dpToPx(holder.context, 8f))
        holder.itemView.clipToOutline = true
    }

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseBundleScrollItemBinding>, item: MainSectionBean) {
        super.bindItem(holder, item)
        val binding = holder.binding
        binding.ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        binding.tvViewCount.text = item.studyNum
        binding.tvTitle.text = item.title
    }
}
