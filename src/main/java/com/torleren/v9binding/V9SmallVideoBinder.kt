/*
 * Binds any video type that offers list, video, category-tag and pay-type details into the small
 * V9 video card. It binds the same way the large card binds a MainSectionBean: cover with a
 * fallback drawable, title, duration, pay-type tag and asynchronously inflated category tags. Tag
 * taps go through one private listener to the abstract onRecommendClick.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.CategoryTagDetailInterface
import com.torleren.bean.ListDetailInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.VideoDetailInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.binder.CellBinders
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9VideoLittleBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class V9SmallVideoBinder<Video> :
    ClickableViewBindingBinder<Video, ItemMainV9VideoLittleBinding>(ItemMainV9VideoLittleBinding::inflate) where Video : ListDetailInterface, Video : VideoDetailInterface, Video : CategoryTagDetailInterface, Video : PayTypeInterface {
    /**
     * One listener per binder is reused for every item. As an inner class it reaches this binder's
     * onRecommendClick.
     */
    private val domainListener = SmallRecommendListener()

    override fun bindItem(
        holder: ViewBindingHolder<Video, ItemMainV9VideoLittleBinding>,
        item: Video
    ) {
        holder.binding.run {
            ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
            tvDuration.text = item.duration
            CellBinders.bindPayType(holder, tvLiveTypeTag, item)
            // Called on each bind with the current item's category_tags and the shared listener,
            // targeting llTags.
            ViewInflater.inflateAsync(
                llTags,
                item.category_tags,
                domainListener,
            )
        }
    }

    abstract fun onRecommendClick(domain: MainRecommendDomain)

    private inner class SmallRecommendListener : MainTagBinder() {
        override fun onTagClick(domain: MainRecommendDomain) {
            onRecommendClick(domain)
        }
    }
}
