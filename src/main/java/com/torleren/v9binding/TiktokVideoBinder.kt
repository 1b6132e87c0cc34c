/*
 * Fills one short-video item from a section bean with its cover image, title and talker name. The
 * class is abstract, and the pager binder supplies onBeanClick for each item it creates.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9TiktokBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 短视频(tiktok)区块的子项：封面、标题与讲师名。点击交给 onBeanClick。
 */
abstract class TiktokVideoBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9TiktokBinding>(ItemMainV9TiktokBinding::inflate) {

    /**
     * Runs on every bind and sets all three views each time, so a reused holder keeps nothing from
     * its previous bean.
     */
    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9TiktokBinding>, item: MainSectionBean) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
            tvTalkerName.text = item.talkerName
        }
    }
}
