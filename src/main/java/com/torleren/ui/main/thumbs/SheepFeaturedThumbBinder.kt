/*
 * Binds a featured section card: the cover with a fallback drawable, the title, and the bean's
 * duration shown in the people-number field. It then hands the bean's categories to
 * ViewInflater.inflateAsync to build tag views in llTags. One MainTagBinder per instance handles
 * those tags, and every tag click is forwarded to the abstract onDomainClick.
 */
package com.torleren.ui.main.thumbs

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSheepFeaturedItemBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 精选缩略推荐
 */
abstract class SheepFeaturedThumbBinder : ClickableViewBindingBinder<ThumbSpeechSectionBean, ItemThumbsSheepFeaturedItemBinding>(
    ItemThumbsSheepFeaturedItemBinding::inflate
) {

    override fun bindItem(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepFeaturedItemBinding>, bean: ThumbSpeechSectionBean) {
        with(holder.binding) {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvPeopleNumber.text = bean.duration
            // All rows of this binder share the same domainListener instance; the tag views are
            // built asynchronously, so they may appear after the bind returns.
            ViewInflater.inflateAsync(llTags, bean.category, domainListener)
        }
    }

    /**
     * 专题标签点击监听
     *
     */
    private val domainListener = object : MainTagBinder() {
        // Property initialisers run during construction, so this listener exists before any
        // bindItem call, even though it is declared below it.
        override fun onTagClick(domain: MainRecommendDomain) {
            this@SheepFeaturedThumbBinder.onDomainClick(domain)
        }
    }

    /**
     * 专题专业点击回调
     *
     * @param domain
     */
    abstract fun onDomainClick(domain: MainRecommendDomain)
}
