/*
 * Binds a MainSectionBean into a podium live item. When the holder is created, the foreground
 * image gets a rounded, translucent dark drawable. Each bind then sets the cover and the talker
 * name. The overlay is built per holder, so no two views share a GradientDrawable.
 */
package com.torleren.v9binding

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.adapter.ViewHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9PodiumLiveItemBinding
import com.torleren.viewModel.setImageUrlOrRes
import density.dpToPx

abstract class PodiumLiveBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9PodiumLiveItemBinding>(ItemMainV9PodiumLiveItemBinding::inflate) {
    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemMainV9PodiumLiveItemBinding>, root: ViewGroup) {
        super.onViewHolderCreated(holder, root)
        // The overlay does not depend on the item, so it is set once per holder.
        holder.binding.foregroundImage.setImageDrawable(createBackground(holder))
    }

    /**
     * Only the holder's context is used, for the dp conversion.
     */
    fun createBackground(holder: ViewHolder<*>) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = dpToPx(holder.context, 8f)
        // The ARGB value 0x7F000000 is black at alpha 0x7F, about half opacity.
        setColor(ColorStateList.valueOf(0x7F000000))
    }

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9PodiumLiveItemBinding>, item: MainSectionBean) {
        val binding = holder.binding
        binding.coverImage.setImageUrlOrRes(item.cover, R.drawable.site_detail_recommend_077_1)
        binding.talkerNameText.text = item.talkerName
        // A null, empty or whitespace-only name hides the label, so no blank gap shows; the text
        // is still set first.
        binding.talkerNameText.isVisible = !item.talkerName.isNullOrBlank()
    }
}
