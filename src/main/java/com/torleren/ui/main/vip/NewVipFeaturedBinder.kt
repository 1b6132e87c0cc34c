/*
 * Binds a featured topic card: a cover with a fallback drawable, the duration, the title and a row
 * of tags. ViewInflater inflates the tags asynchronously into binding.tags. A tap on a tag goes
 * through domainListener to the abstract onDomainClick, which subclasses implement.
 */
package com.torleren.ui.main.vip

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemNewVipFeaturedBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 精选专题Item绑定。
 */
abstract class NewVipFeaturedBinder :
    ClickableViewBindingBinder<NewVipFeaturedSection, ItemNewVipFeaturedBinding>(ItemNewVipFeaturedBinding::inflate) {

    abstract fun onDomainClick(domain: MainRecommendDomain)

    /**
     * 领域监听
     */
    private val domainListener = object : MainTagBinder() {
        // One listener instance exists per binder and is shared by every holder it binds, so it
        // carries no row state and only forwards the clicked domain.
        override fun onTagClick(domain: MainRecommendDomain) {
            onDomainClick(domain)
        }
    }

    override fun bindItem(holder: ViewBindingHolder<NewVipFeaturedSection, ItemNewVipFeaturedBinding>, section: NewVipFeaturedSection) {
        holder.binding.let { binding ->
            setImageUrlOrRes(binding.cover, section.cover, R.drawable.video_detail_recommend)
            binding.duration.text = section.duration
            binding.title.text = section.title
            ViewInflater.inflateAsync(binding.tags, section.category, domainListener)
        }
    }
}
