/*
 * Binds a MainSectionBean into the large V9 video card: cover with a fallback drawable, title,
 * duration, pay-type tag and category tags. Tags are inflated asynchronously into llTags. Taps on
 * them reach the abstract onRecommendClick through one private listener, so subclasses only decide
 * what a tag click does.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CellBinders
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9VideoLargeBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class V9LargeVideoBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9VideoLargeBinding>(
    ItemMainV9VideoLargeBinding::inflate
) {

    /**
     * Created once per binder and passed to every bind, so all cards of this binder share it.
     * Being an inner class lets it call onRecommendClick.
     */
    private val domainListener = RecommendDomainListener()

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoLargeBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.run {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvDuration.text = bean.duration
            CellBinders.bindPayType(holder, tvLiveTypeTag, bean)
            ViewInflater.inflateAsync(
                llTags,
                bean.category_tags,
                domainListener,
            )
        }
    }

    abstract fun onRecommendClick(domain: MainRecommendDomain)

    private inner class RecommendDomainListener : MainTagBinder() {

        override fun onTagClick(domain: MainRecommendDomain) {
            onRecommendClick(domain)
        }
    }
}
