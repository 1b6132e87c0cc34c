/*
 * Binds one SpeechNewInfo row inside a large speech card: cover with a fallback drawable, title,
 * name and duration, then the pay type tag through bindPayType. Clicks come through
 * ClickableViewBindingBinder, and a subclass supplies onBeanClick, as SpeechLargeBinder does.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.bindPayType
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9SpeechLargeItemBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class SpeechLargeItemBinder : ClickableViewBindingBinder<SpeechNewInfo, ItemMainV9SpeechLargeItemBinding>(
    ItemMainV9SpeechLargeItemBinding::inflate
) {
    override fun bindData(holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9SpeechLargeItemBinding>, info: SpeechNewInfo) {
        holder.binding.run {
            ivCover.setImageUrlOrRes(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            tvName.text = info.name
            tvDuration.text = info.duration
            holder.bindPayType(tvLiveTypeTag, info)
        }
    }
}
