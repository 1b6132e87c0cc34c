/*
 * Binds a section bean as a cover-image item: bindItem passes the bean's cover and a local
 * drawable resource to setImageUrlOrRes on ivCover. The class stays abstract, so each user
 * supplies onBeanClick for ClickableViewBindingBinder, as ThumbsSectionAdapter does.
 */
package com.torleren.ui.main.thumbs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSheepJoinVipBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract  class SheepJoinVipBinder : ClickableViewBindingBinder<ThumbSpeechSectionBean,ItemThumbsSheepJoinVipBinding>(SheepJoinVipInflater){
    /**
     * Hands the generated inflate to the base binder as its binding factory.
     */
    object SheepJoinVipInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemThumbsSheepJoinVipBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): ItemThumbsSheepJoinVipBinding = ItemThumbsSheepJoinVipBinding.inflate(p1, p2, p3)
    }

    override fun bindItem(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepJoinVipBinding>, data: ThumbSpeechSectionBean) {
        holder.binding.ivCover.setImageUrlOrRes(data.cover, R.drawable.video_detail_recommend)
    }
}
