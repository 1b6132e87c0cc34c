/*
 * Binds one PPT page, given as its image address, into the page item's image view, with a default
 * drawable as the fallback argument.
 */
package com.torleren.ui.videoPlayer.ext

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_media.R
import com.torleren.component_media.databinding.ItemMediaPptDetailBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * PPT的一页：按图片地址显示。
 */
class PptDetailBinder : ViewBindingItemBinder<String, ItemMediaPptDetailBinding>(ItemMediaPptDetailBinding::inflate) {

    /**
     * The item is the page's image string itself; no other field is bound.
     */
    override fun bindItem(holder: ViewBindingHolder<String, ItemMediaPptDetailBinding>, item: String) {
        super.bindItem(holder, item)
        setImageUrlOrRes(holder.binding.ivCover, item, R.drawable.default_detail_recommend_1)
    }
}
