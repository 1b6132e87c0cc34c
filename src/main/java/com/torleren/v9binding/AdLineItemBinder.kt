/*
 * Binds one MainSectionBean ad inside an 8dp rounded clip and picks a text layout or an image
 * layout by ad_type. Because holders are reused, each branch hides or resets the views that the
 * other branch shows, and is_ad_icon == 1 decides whether that layout's badge appears.
 */
package com.torleren.v9binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import density.dpToPx
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9AdLineItemBinding
import com.torleren.util.kotlin.parseColor
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl

internal abstract class AdLineItemBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9AdLineItemBinding>(
    ItemMainV9AdLineItemBinding::inflate
) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9AdLineItemBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.binding.root.apply {
            outlineProvider = RoundOutlineProvider(holder.context.dpToPx(8f))
            clipToOutline = true
        }
    }

    override fun onBindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9AdLineItemBinding>, bean: MainSectionBean) {
        super.onBindItem(holder, bean)

        //装数据
        when (bean.ad_type) {
            // Text ad: the cover and the image badge are hidden, the root is painted
            // smallButtonBg, and the title is shown, with tvAdBadgeTitle visible only when
            // is_ad_icon is 1.
            1 -> {
                holder.binding.apply {
                    ivCover.visibility = View.GONE
                    tvAdBadge.visibility = View.GONE

                    root.setBackgroundColor(holder.getColor(R.color.smallButtonBg))
                    tvAdBadgeTitle.visibility = if (bean.is_ad_icon == 1) View.VISIBLE else View.GONE
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = bean.title

                }
            }
            // Image ad: the cover loads from bean.cover, and setImageUrl is also given a
            // ColorDrawable of the parsed bgcolor, or of smallButtonBg when bgcolor is null.
            2 -> {
                holder.binding.apply {
                    tvTitle.visibility = View.GONE
                    tvAdBadgeTitle.visibility = View.GONE

                    // Cleared so that a solid color set by an earlier text-ad bind on this reused
                    // root does not remain.
                    root.background = null
                    ivCover.visibility = View.VISIBLE
                    ivCover.setImageUrl(bean.cover, ColorDrawable(bean.bgcolor?.parseColor() ?: holder.getColor(R.color.smallButtonBg)))
                    tvAdBadge.visibility = if (bean.is_ad_icon == 1) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
