/*
 * Fills the VIP upgrade screen from a VipUpdate: level title, expiry, price, brief, new
 * privileges, and the supplementary and existing privilege grids. Each grid's title is hidden when
 * its list is empty. Taps on the price icon and the buy button call showPriceExplain and
 * openPayPage, which subclasses must supply. Privilege grids use PrivilegeItemAdapter, which sizes
 * its items from the layout's measured width, so the grids need to be measured before bindUpdate
 * runs.
 */
package com.torleren.ui.vip.pay.update

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.PriceExplain
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.VipUpdate
import com.torleren.bean.vip.VipUpdateInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipUpdateBinding
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.ui.vip.detail.VipPrivilegeBinder
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.appendWithSpans

abstract class VipUpdateBinder(private val host: Activity, private val binding: ActivityVipUpdateBinding) {

    fun bindUpdate(update: VipUpdate) {
        binding.vipLevel.text = update.vip_info.title
        val expire = update.vip_info.expire
        binding.endTimeText.text = host.getString(R.string.vipUpdate_endTime, expire)
        // The price text begins with an empty string that carries normal style and half size,
        // followed by the plain price number.
        binding.priceText.text = SpannableStringBuilder().also { builder ->
            appendWithSpans(builder, "", StyleSpan(Typeface.NORMAL), RelativeSizeSpan(0.5f))
            builder.append(update.vip_info.price.toString())
        }
        // The listener captures this update's price_explain, and binding another update replaces
        // it.
        binding.aboutPriceIcon.setOnClickListener {
            showPriceExplain(update.price_explain)
        }
        binding.infoText.text = update.vip_info.brief
        // New privileges use VipUpdateItemBinder rather than the grid adapter, so they get no
        // fixed column width.
        ViewInflater.inflate(binding.newRightLayout, update.privilege, VipUpdateItemBinder())
        // 补齐权益
        binding.supplementRightTitle.visibility = if (update.equity.isEmpty()) View.GONE else View.VISIBLE
        bindPrivileges(binding.supplementRightLayout, update.equity)
        // 已有权益
        binding.existingRightTitle.visibility = if (update.current_equity.isEmpty()) View.GONE else View.VISIBLE
        bindPrivileges(binding.existingRightLayout, update.current_equity)
        // 购买
        binding.buyText.setOnClickListener { openPayPage(update.vip_info) }
    }

    fun bindPrivileges(flexboxLayout: FlexboxLayout, privileges: List<PrivilegeAll>) {
        ViewInflater.inflate(flexboxLayout, privileges, PrivilegeItemAdapter(flexboxLayout))
    }

    abstract fun showPriceExplain(priceExplain: PriceExplain)

    /**
     * 开启支付页面。
     */
    abstract fun openPayPage(vipUpdateInfo: VipUpdateInfo)

    /** Lays privilege items out four per row, leaving room for three dividers. */
    internal class PrivilegeItemAdapter(flexboxLayout: FlexboxLayout) : VipPrivilegeBinder(focusHighLight = false) {
        // If the layout has no horizontal divider drawable, the divider counts as zero width.
        val dividerWidth = (flexboxLayout.dividerDrawableHorizontal?.intrinsicWidth ?: 0)
        // Four columns share the width left after three dividers. For example, a 1000 px layout
        // with 10 px dividers gives (1000 - 30) / 4 = 242 px. The width is computed once, when the
        // adapter is created.
        val itemWidth = (flexboxLayout.measuredWidth - dividerWidth * 3) / 4

        override fun onViewHolderCreated(
            viewHolder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>,
            parent: ViewGroup
        ) {
            super.onViewHolderCreated(viewHolder, parent)
            // Sets each item's layout width to the computed column width, so four items fill one
            // row.
            viewHolder.itemView.layoutParams.width = itemWidth
        }

        // Left empty, so tapping a privilege item on this screen does nothing.
        override fun onBeanClick(item: PrivilegeAll) {}
    }
}
