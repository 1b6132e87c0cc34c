/*
 * Binds an on-site event card: a cover with a 2:3 fallback drawable, the title, the start date and
 * the address. Two optional labels are hidden when their text is empty. Next comes a price block
 * whose layout depends on isTagByShow. Last, category tags are inflated asynchronously, and their
 * clicks are forwarded to the abstract onDomainClick.
 */
package com.torleren.ui.main.thumbs

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSiteBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes
import extensions.applySpans

/**
 * 现场缩略绑定器
 */
abstract class SiteThumbBinder : ClickableViewBindingBinder<ThumbSpeechSectionBean, ItemThumbsSiteBinding>(ItemThumbsSiteBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSiteBinding>, bean: ThumbSpeechSectionBean) {
        with(holder.binding) {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.site_detail_recommend_2_3)

            tvTitle.text = bean.title
            tvStartTime.text = bean.begin_date
            tvLocation.text = bean.address

            tvTag.text = bean.field_name
            // GONE for a null or empty field_name, so an empty chip takes no space; scene_show
            // below follows the same rule.
            tvTag.visibility = if (bean.field_name.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvSceneShow.text = bean.scene_show
            tvSceneShow.visibility = if (bean.scene_show.isNullOrEmpty()) View.GONE else View.VISIBLE

            // With isTagByShow, tvPrice shows the VIP-free string in colour 0xffc39e6e, and the
            // actual price moves to tvVipFreePrice. Otherwise tvVipFreePrice is hidden and tvPrice
            // carries the price itself.
            if (bean.isTagByShow) {
                tvVipFreePrice.visibility = View.VISIBLE
                tvPrice.setText(R.string.mainCourse_vipFree)
                tvPrice.setTextColor(0xffc39e6e.toInt())

                // The price is turned into a string by interpolation and given the same spans in
                // both branches: colour 0xff666666, normal style, and 0.8 relative size, all
                // passed to applySpans.
                val priceSpannable = SpannableStringBuilder("${bean.price}")
                priceSpannable.applySpans("", ForegroundColorSpan(0xff666666.toInt()), StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.8f))
                tvVipFreePrice.text = priceSpannable
            } else {
                // Hiding this view in the non-VIP branch matters because holders are recycled, and
                // a row that showed the VIP layout must not keep its second price.
                tvVipFreePrice.visibility = View.GONE
                val priceSpannable = SpannableStringBuilder("${bean.price}")
                priceSpannable.applySpans("", ForegroundColorSpan(0xff666666.toInt()), StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.8f))
                tvPrice.text = priceSpannable
            }
            // Tag views come from the shared domainListener, so tag clicks from any row reach
            // onDomainClick.
            ViewInflater.inflateAsync(llTags, bean.category, domainListener)
        }
    }

    /**
     * 现场专题标签点击监听
     *
     */
    private val domainListener = object : MainTagBinder() {
        override fun onTagClick(domain: MainRecommendDomain) {
            this@SiteThumbBinder.onDomainClick(domain)
        }
    }

    /**
     * 专题专业点击回调
     *
     * @param domain
     */
    abstract fun onDomainClick(domain: MainRecommendDomain)
}
