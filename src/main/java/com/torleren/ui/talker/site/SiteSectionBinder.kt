/*
 * Binds one scene card of the full list: the cover with a placeholder drawable, title, start date,
 * address, optional industry and scene-type labels, a price block and tag chips. Optional labels
 * are hidden when their text is null or empty. The price layout depends on isTagByShow. Tag chips
 * are inflated asynchronously into llTags, and a tag click navigates with its domain as the
 * "detail" parcelable. Subclasses, such as the one in GositeListAllFragment, supply onBeanClick.
 */
package com.torleren.ui.talker.site

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import spans.appendSpans
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGoSiteBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes
import router.Router

//场景分区绑定器
abstract class SiteSectionBinder : ClickableViewBindingBinder<ThumbSpeechSectionBean, ItemGoSiteBinding>(ItemGoSiteBinding::inflate) {

    override fun bindData(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemGoSiteBinding>, bean: ThumbSpeechSectionBean) {
        val binding = holder.binding
        binding.ivCover.setImageUrlOrRes(bean.cover, R.drawable.site_detail_recommend_2_3)
        binding.tvTitle.text = bean.title
        binding.tvStartTime.text = bean.begin_date
        binding.tvLocation.text = bean.address
        binding.tvTag.text = bean.field_name
        //行业标签如果没有设置，则隐藏
        binding.tvTag.isVisible = !bean.field_name.isNullOrEmpty()
        //场景类型展示如果没有设置，则隐藏
        binding.tvSceneShow.text = bean.scene_show
        binding.tvSceneShow.isVisible = !bean.scene_show.isNullOrEmpty()

        // Both branches set the visibility and colour of the price views, because a recycled
        // holder keeps whatever the previous bean set. When the flag is on, tvPrice shows the
        // VIP-free string in the VIP colour and the price moves to tvVipFreePrice. Otherwise
        // tvVipFreePrice is hidden and tvPrice shows the price.
        if (bean.isTagByShow) {
            binding.tvVipFreePrice.isVisible = true
            binding.tvPrice.setText(R.string.mainCourse_vipFree)
            binding.tvPrice.setTextColor(holder.getColor(R.color.payPrice_vip))
            binding.tvVipFreePrice.text = SpannableStringBuilder("${bean.price}").apply {
                appendSpans("", ForegroundColorSpan(holder.getColor(R.color.subTitle)),
                    StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.8f))
            }
        } else {
            binding.tvVipFreePrice.isVisible = false
            binding.tvPrice.setTextColor(holder.getColor(R.color.payPrice_price))
            binding.tvPrice.text = SpannableStringBuilder("${bean.price}").apply {
                appendSpans("", ForegroundColorSpan(holder.getColor(R.color.subTitle)),
                    StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.8f))
            }
        }

        //标签
        val tags = bean.category
        // The chip views are produced from bean.category by MainTagBinder. Because inflation is
        // asynchronous, the chips may appear after the rest of the card.
        ViewInflater.inflateAsync(binding.llTags, tags, object : MainTagBinder() {
            override fun onTagClick(domain: MainRecommendDomain) {
                Router.instance().build("")
                    .withParcelable("detail", domain)
                    .navigation()
            }
        })
    }

}
