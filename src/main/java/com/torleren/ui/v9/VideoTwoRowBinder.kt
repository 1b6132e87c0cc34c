/*
 * Binds a MainSectionBean into the two-row video card: cover, duration, title, category tags and
 * pay-type tag. Tags are inflated through ViewInflater with one shared RecommendListener, whose
 * tag clicks reach the abstract onRecommendClicked. Card clicks come through
 * ClickableViewBindingBinder.
 */
package com.torleren.ui.v9

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.MainTagBinder
import com.torleren.binder.bindPayType
import com.torleren.component_base.R
import com.torleren.component_base.databinding.ItemMainV9VideoTwoRowBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class VideoTwoRowBinder :
        ClickableViewBindingBinder<MainSectionBean, ItemMainV9VideoTwoRowBinding>(ItemMainV9VideoTwoRowBinding::inflate) {
    /**
     * An inner class, so a tag click can reach the enclosing binder; one instance serves every
     * holder of this binder.
     */
    inner class RecommendListener : MainTagBinder() {
        override fun onTagClick(domain: MainRecommendDomain) {
            this@VideoTwoRowBinder.onRecommendClicked(domain)
        }
    }

    val recommendListener = RecommendListener()

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoTwoRowBinding>, bean: MainSectionBean) {
        holder.binding.apply {

            //图片加载
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)

            //视频时长
            tvDuration.text = bean.duration

            //标题
            tvTitle.text = bean.title

            // Each bind passes the current bean's category_tags to ViewInflater together with
            // recommendListener, which handles clicks on the resulting tags.
            ViewInflater.inflateAsync(llTags, bean.category_tags, recommendListener)

            holder.bindPayType(tvLiveTypeTag, bean)
        }
    }

    abstract fun onRecommendClicked(domain: MainRecommendDomain)

}
