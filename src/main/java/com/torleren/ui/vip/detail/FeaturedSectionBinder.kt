/*
 * Binds a featured-section item to a card. Each holder is set up once with a struck-through old
 * price and a black background drawable whose top corners are rounded. Each bind fills the cover,
 * titles and prices, then recolours that same background from the section's colour string. Binding
 * relies on the background set at creation being a GradientDrawable.
 */
package com.torleren.ui.vip.detail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemVipRightCenterUnionMemberBinding
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setStrikeThrough

abstract class FeaturedSectionBinder : ClickableViewBindingBinder<NewVipFeaturedSection, ItemVipRightCenterUnionMemberBinding>(
        ItemVipRightCenterUnionMemberBinding::inflate
    ) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<NewVipFeaturedSection, ItemVipRightCenterUnionMemberBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        setStrikeThrough(holder.binding.oldPrice, true)
        holder.binding.vBg.run {
            val bg = GradientDrawable()
            bg.setColor(Color.BLACK)
            val radius = DensityUtils.dpToPxF(holder.context, 8f)
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded, by 8dp each.
            bg.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            bg.setSize(0, 0)
            background = bg
        }
    }

    override fun bindItem(holder: ViewBindingHolder<NewVipFeaturedSection, ItemVipRightCenterUnionMemberBinding>, section: NewVipFeaturedSection) {
        setImageUrlOrRes(holder.binding.cover, section.cover, 0)
        holder.binding.contentTitle.text = section.ctitle
        holder.binding.contentName.text = section.type_name
        holder.binding.newPrice.text = section.price
        holder.binding.oldPrice.text = section.cprice
        (holder.binding.vBg.background as GradientDrawable).run {
            // 颜色解析失败时使用透明色
            val color = try {
                Color.parseColor(section.color)
            } catch (e: Exception) {
                0
            }
            // The drawable instance belongs to the holder, so each bind overwrites the colour left
            // by the previous item.
            setColor(color)
        }
    }
}
