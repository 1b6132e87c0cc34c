/*
 * Binds a MainSectionBean to a two-row video item: the cover with a fallback drawable, duration,
 * title, asynchronously inflated tags and a pay-type tag. A private MainTagBinder subclass
 * forwards tag clicks to the abstract onRecommendClick, so the action is left to subclasses.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CellBinders
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9VideoTwoRowBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class VideoTwoRowBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9VideoTwoRowBinding>(ItemMainV9VideoTwoRowBinding::inflate) {

    private inner class VideoTwoRowClickListener : MainTagBinder() {

        override fun onTagClick(domain: MainRecommendDomain) {
            onRecommendClick(domain)
        }
    }

    /**
     * One listener per binder, shared by every bound holder.
     */
    private val clickListener = VideoTwoRowClickListener()

    override fun bind(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoTwoRowBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.apply {

            // The fallback drawable comes from the component_list resources, not component_main.
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvDuration.text = bean.duration
            tvTitle.text = bean.title

            ViewInflater.inflateAsync(llTags, bean.category_tags, clickListener)
            // The pay-type tag view is filled by CellBinders.bindPayType from the holder and the
            // bean.
            CellBinders.bindPayType(holder, tvLiveTypeTag, bean)
        }
    }

    abstract fun onRecommendClick(domain: MainRecommendDomain)

}
