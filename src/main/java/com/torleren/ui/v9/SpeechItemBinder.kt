/*
 * Binds one SpeechNewInfo into the large speech item layout: cover image, title, name, duration
 * text and pay-type tag. Clicks reach subclasses through ClickableViewBindingBinder's onBeanClick.
 */
package com.torleren.ui.v9

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.bindPayType
import com.torleren.component_base.databinding.ItemMainV9SpeechLargeItemBinding
import com.torleren.component_list.R
import com.torleren.viewModel.setImageUrlOrRes

abstract class SpeechItemBinder :
    ClickableViewBindingBinder<SpeechNewInfo, ItemMainV9SpeechLargeItemBinding>(ItemMainV9SpeechLargeItemBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9SpeechLargeItemBinding>,
        bean: SpeechNewInfo
    ) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvName.text = bean.name
            tvDuration.text = bean.duration
            // The tag view is filled from the bean by the shared bindPayType extension.
            holder.bindPayType(tvLiveTypeTag, bean)

        }

    }

}
