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
            cover.setImageUrlOrRes(bean.cover, R.drawable.site_detail_recommend_2_3)

            title.text = bean.title
            startTime.text = bean.begin_date
            location.text = bean.address

            tag.text = bean.field_name
            tag.visibility = if (bean.field_name.isNullOrEmpty()) View.GONE else View.VISIBLE
            sceneShow.text = bean.scene_show
            sceneShow.visibility = if (bean.scene_show.isNullOrEmpty()) View.GONE else View.VISIBLE

            if (bean.isTagByShow()) {
                vipFreePrice.visibility = View.VISIBLE
                price.setText(R.string.mainCourse_vipFree)
                price.setTextColor(0xffc39e6e.toInt())

                val priceSpannable = SpannableStringBuilder("${bean.price}")
                priceSpannable.applySpans("", ForegroundColorSpan(0xff666666.toInt()), StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.8f))
                vipFreePrice.text = priceSpannable
            } else {
                vipFreePrice.visibility = View.GONE
                val priceSpannable = SpannableStringBuilder("${bean.price}")
                priceSpannable.applySpans("", ForegroundColorSpan(0xff666666.toInt()), StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.8f))
                price.text = priceSpannable
            }
            ViewInflater.inflateAsync(tags, bean.category, domainListener)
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
