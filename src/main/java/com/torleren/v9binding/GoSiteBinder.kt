/*
 * Binds a MainSectionBean to a go-site list item: a cover image with a fallback drawable, title,
 * start date, address, an optional summary, a spanned price and tag views inflated asynchronously.
 * Tag clicks reach an inner MainTagBinder subclass, which forwards each clicked domain to the
 * abstract onRecommendClick. Concrete subclasses therefore decide what a tag click does, while the
 * binding logic stays here.
 */
package com.torleren.v9binding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.torleren.viewModel.appendWithSpans
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.MainTagBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9GoSiteBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setImageUrlOrRes

abstract class GoSiteBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9GoSiteBinding>(ItemMainV9GoSiteBinding::inflate) {

    private inner class GoSiteClickListener : MainTagBinder() {

        override fun onTagClick(domain: MainRecommendDomain) {
            onRecommendClick(domain)
        }
    }

    /**
     * A single listener is created per binder and reused for every holder it binds; being an inner
     * class, it keeps a reference to this binder.
     */
    private val clickListener = GoSiteClickListener()

    override fun bind(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9GoSiteBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.apply {

            ivCover.setImageUrlOrRes(bean.cover, R.drawable.site_detail_recommend_2_3)

            tvTitle.text = bean.title
            tvStartTime.text = bean.beginDate
            tvLocation.text = bean.address

            tvSceneShow.apply {
                text = bean.summary
                // The text is still assigned, but the view is hidden when the summary is null or
                // empty, so no blank row is left.
                visibility = if (bean.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            tvPrice.text = SpannableStringBuilder(bean.price.toString()).apply {
                // The price text starts as the string form of bean.price; the appended segment
                // carries grey colour, normal style and a relative size of 0.73333335.
                appendWithSpans(this, "", ForegroundColorSpan(0xff999999.toInt()), StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.73333335f))
            }

            // Tags go into llTags asynchronously, and each tag view gets the shared listener that
            // routes to onRecommendClick.
            ViewInflater.inflateAsync(llTags, bean.category_tags, clickListener)
        }
    }

    abstract fun onRecommendClick(domain: MainRecommendDomain)

}
