/*
 * Binds one MainSectionBean into a single-column video row showing the cover (with a fallback
 * drawable), duration, title and category tags, where the tags are inflated asynchronously into
 * the tags container. Tag clicks go through one MainTagBinder listener that forwards the domain to
 * the abstract onDomainClick, so each subclass decides where a tag leads.
 */
package com.torleren.ui.special

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSpecialVideoBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 单个视频（单列）绑定器（包含视频封面 标题 时长 tag）
 *
 */
abstract class MainSectionVideoBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemSpecialVideoBinding>(ItemSpecialVideoBinding::inflate) {

    /**
     * A single listener instance per binder is reused for the tags of every row it binds, rather
     * than one being created on each bind.
     */
    private val listener = object : MainTagBinder() {
        override fun onTagClick(domain: MainRecommendDomain) {
            onDomainClick(domain)
        }
    }

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemSpecialVideoBinding>, item: MainSectionBean) {
        val binding = holder.binding
        setImageUrlOrRes(binding.cover, item.cover, R.drawable.video_detail_recommend)
        binding.duration.text = item.duration
        binding.title.text = item.title
        ViewInflater.inflateAsync(binding.tags, item.category_tags, listener)
    }

    abstract fun onDomainClick(domain: MainRecommendDomain)
}
