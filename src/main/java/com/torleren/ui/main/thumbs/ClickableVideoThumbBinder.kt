/*
 * Binds one video item into its card: the cover image, with a fallback drawable, plus the title,
 * duration and name. A single click listener is installed when each holder is created, not on
 * every bind. At click time the listener reads the holder's current item and hands it to the
 * abstract onVideoClick, so a subclass only decides what a video click does.
 */
package com.torleren.ui.main.thumbs

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveSpeechsItemNewBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 可点击的视频缩略绑定器
 */
abstract class ClickableVideoThumbBinder : ViewBindingItemBinder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>(
    ItemLiveSpeechsItemNewBinding::inflate
) {

    companion object {

        /**
         * 视频item点击事件
         *
         * @param holder
         * @param binder
         * @param v
         */
        private fun onItemClick(holder: ViewBindingHolder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>, binder: ClickableVideoThumbBinder, v: View) {
            // The item is read when the click happens, so a recycled holder reports the bean it
            // shows now; a null item sends nothing.
            holder.item?.let { binder.onVideoClick(it) }
        }
    }

    override fun bindItem(holder: ViewBindingHolder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>, bean: ThumbsSpeechSectionBeanVideo) {
        with(holder.binding) {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvDuration.text = bean.duration
            tvName.text = bean.name
        }
    }

    /**
     * Set up once per holder, so later rebinds do not add more listeners; the click path depends
     * on holder.item, not on the bean bound here.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            onItemClick(holder, this, it)
        }
    }

    /**
     * 视频缩略点击
     *
     * @param bean 视频数据
     */
    abstract fun onVideoClick(bean: ThumbsSpeechSectionBeanVideo)
}
