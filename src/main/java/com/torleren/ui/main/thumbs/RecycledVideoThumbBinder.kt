/*
 * Binds a section whose row holds a nested horizontal list of videos. When a holder is created,
 * its nested RecyclerView gets a view pool shared through the companion and a MultiTypeAdapter
 * that renders ThumbsSpeechSectionBeanVideo with a ClickableVideoThumbBinder. Video clicks in that
 * binder go to this binder's onVideoClick. Each bind only replaces the adapter's items with the
 * bean's video list. For that reason onViewHolderCreated must run before bindItem, which expects
 * the adapter to exist already.
 */
package com.torleren.ui.main.thumbs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSheepHottestBinding
import com.torleren.util.BaseContextLazy
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 视频缩略绑定器
 */
abstract class RecycledVideoThumbBinder : ClickableViewBindingBinder<ThumbSpeechSectionBean, ItemThumbsSheepHottestBinding>(
    ItemThumbsSheepHottestBinding::inflate
) {

    companion object {

        /**
         * 视频缩略回收池
         */
        private val recycledViewPool = BaseContextLazy { RecyclerView.RecycledViewPool() }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepHottestBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        with(holder.binding) {
            rvContent.setRecycledViewPool(recycledViewPool.resolve(holder.context))
            val adapter = MultiTypeAdapter()
            // One anonymous binder per holder; its callback goes through the labelled this to the
            // outer binder, so subclasses override only the outer onVideoClick.
            adapter.register(ThumbsSpeechSectionBeanVideo::class.java, object : ClickableVideoThumbBinder() {
                override fun onVideoClick(bean: ThumbsSpeechSectionBeanVideo) {
                    this@RecycledVideoThumbBinder.onVideoClick(bean)
                }
            })
            rvContent.adapter = adapter
        }
    }

    override fun bindItem(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepHottestBinding>, bean: ThumbSpeechSectionBean) {
        with(holder.binding) {
            tvTitle.text = bean.title
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitleSession.text = "${bean.times}"
            // This cast depends on the MultiTypeAdapter installed in onViewHolderCreated for this
            // same holder.
            val adapter = rvContent.adapter as MultiTypeAdapter
            // bean.video must be non-null here; a null list throws at this line.
            adapter.items = bean.video!!
            // The whole list is swapped on each bind, so the adapter is told that everything
            // changed rather than given item ranges.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 视频点击
     *
     * @param bean 视频
     */
    abstract fun onVideoClick(bean: ThumbsSpeechSectionBeanVideo)
}
