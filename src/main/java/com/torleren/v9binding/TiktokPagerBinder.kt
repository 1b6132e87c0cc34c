/*
 * Adapts the talkers pager binder to tiktok sections. Each inner item is drawn by a
 * TiktokVideoBinder whose clicks are forwarded to the abstract onSectionClick. No snap helper is
 * supplied. When a holder is created, the inner list gets a top margin, side padding and unclipped
 * drawing, and the touch interceptor wraps its content.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.SnapHelper
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.sublist.TalkersPagerBinder
import com.torleren.component_list.databinding.ItemMainTalkersPagerBinding
import com.torleren.viewModel.marginTop
import density.DensityUtils

/**
 * [MainV9TiktokArray] Binder
 */
abstract class TiktokPagerBinder : TalkersPagerBinder<MainSectionBean, MainV9TiktokArray>(false) {

    override fun createItemBinder(
        holder: ViewBindingHolder<MainV9TiktokArray, ItemMainTalkersPagerBinding>,
        parent: ViewGroup,
    ): ItemViewDelegate<MainSectionBean, *> = object : TiktokVideoBinder() {
        // Clicks are routed out to the outer binder, so subclasses handle every item in one place.
        override fun onBeanClick(bean: MainSectionBean) {
            this@TiktokPagerBinder.onSectionClick(bean)
        }
    }

    abstract fun onSectionClick(bean: MainSectionBean)

    override fun createSnapHelper(): SnapHelper? = null

    /**
     * super runs first, so the margin, padding and clipping set below replace any values the base
     * applied to these views.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<MainV9TiktokArray, ItemMainTalkersPagerBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.binding.contentList.apply {
            marginTop = DensityUtils.dpToPxInt(holder.context, 15F)
            // With both clipping flags off, items scrolled into the side padding stay visible
            // instead of being cut at the edge.
            clipChildren = false
            clipToPadding = false
            // Start and end padding are both PagerDimens.pagerSpacing, 11dp, converted to pixels.
            // Top and bottom padding keep their inflated values.
            setPaddingRelative(
                DensityUtils.dpToPxInt(holder.context, PagerDimens.pagerSpacing),
                paddingTop,
                DensityUtils.dpToPxInt(holder.context, PagerDimens.pagerSpacing),
                paddingBottom
            )
        }
        holder.binding.touchInterceptor.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
