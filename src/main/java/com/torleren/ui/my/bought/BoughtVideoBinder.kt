/*
 * Fills one purchased-video row with the cover, title, duration, validity period, pay-type tag and
 * category tags. Tag taps go through one shared MainTagBinder instance to onDomainClicked, which
 * each subclass must implement along with the row click handling of ClickableViewBindingBinder.
 */
package com.torleren.ui.my.bought

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.BoughtVideoInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemBoughtVideoBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class BoughtVideoBinder : ClickableViewBindingBinder<BoughtVideoInfo, ItemBoughtVideoBinding>(ItemBoughtVideoBinding::inflate) {

    /**
     * A single listener is created per binder and shared by every row, forwarding each tag tap to
     * the abstract hook.
     */
    private val actionListener = object : MainTagBinder() {
        override fun onTagClick(domain: MainRecommendDomain) {
            onDomainClicked(domain)
        }
    }

    abstract fun onDomainClicked(domain: MainRecommendDomain)

    override fun bindItem(holder: ViewBindingHolder<BoughtVideoInfo, ItemBoughtVideoBinding>, info: BoughtVideoInfo) {
        holder.binding.apply {
            coverImage.setImageUrlOrRes(info.cover, R.drawable.video_detail_recommend)
            titleText.text = info.title
            durationText.text = info.duration
            // nameText shows the validity period field, not a name.
            nameText.text = info.valid_period
            holder.bindPayType(liveTypeTagText, info)
            // Tags are inflated asynchronously into tagsLayout on every bind, using the shared
            // listener.
            ViewInflater.inflateAsync(tagsLayout, info.category_tags, actionListener)
        }
    }

}
