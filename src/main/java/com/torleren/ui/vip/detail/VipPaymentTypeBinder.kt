/*
 * Binds one payment method row: name, tag, current price, struck-through original price and
 * remark, plus a selection background and check icon. The selected method is kept in an
 * ObservableField supplied by the owner and also handed to the base binder. A row click writes its
 * bean into that field and then calls onBeanClick. setupBinding marks the row selected when its
 * item equals the field's value. The old price and remark change colour with the view's selected
 * state.
 */
package com.torleren.ui.vip.detail

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.BeanClickListener
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.component_list.databinding.ItemVipRightCenterPayTypeBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.buildPriceText
import com.torleren.viewModel.setStrikeThrough

/**
 * VIP会员支付方式绑定。
 */
abstract class VipPaymentTypeBinder(
    private val selectedPayType: ObservableField<VipPaymentMethod?>
) : BaseEnvironmentTwoWayLayoutBinder<VipPaymentMethod, ItemVipRightCenterPayTypeBinding>(
        selectedPayType, ItemVipRightCenterPayTypeBinding::inflate
), BeanClickListener<VipPaymentMethod> {

    private fun onItemClick(
        holder: ViewBindingHolder<VipPaymentMethod, ItemVipRightCenterPayTypeBinding>,
        binder: VipPaymentTypeBinder,
        view: View
    ) {
        // Clicks that arrive while the holder has no item are ignored.
        val bean = holder.item ?: return
        // The field is updated before onBeanClick, so the callback already sees the new selection.
        binder.selectedPayType.set(bean)
        binder.onBeanClick(bean)
    }

    override fun setupBinding(
        holder: ViewBindingHolder<VipPaymentMethod, ItemVipRightCenterPayTypeBinding>,
        payload: Boolean
    ) {
        // Compares with ==, which uses VipPaymentMethod's equals; a null selection matches no row.
        val selected = selectedPayType.get() == holder.item
        holder.binding.vBg.isSelected = selected
        holder.binding.chosenIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VipPaymentMethod, ItemVipRightCenterPayTypeBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            onItemClick(holder, this@VipPaymentTypeBinder, it)
        }

        // Rounds the background to an 8dp outline, and clipToOutline clips its drawing to that
        // shape.
        holder.binding.vBg.apply {
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 8f))
            clipToOutline = true
        }

        holder.binding.oldPrice.apply {
            setStrikeThrough(this, true)
            // ColorStateList uses the first matching state set, so the selected entry must come
            // before the empty set, which matches any state.
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        0xff938358.toInt(),
                        0xff777777.toInt()
                    )
                )
            )
        }

        holder.binding.description.apply {
            setTextColor(ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(),
                ),
                intArrayOf(
                    0xff6d613e.toInt(),
                    0xff666666.toInt()
                )
            ))
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<VipPaymentMethod, ItemVipRightCenterPayTypeBinding>,
        itemBean: VipPaymentMethod
    ) {
        super.bindItem(holder, itemBean)
        holder.binding.apply {
            tag.text = itemBean.tag
            // The tag is hidden when it is null or blank.
            tag.visibility = if (itemBean.tag.isNullOrBlank()) View.GONE else View.VISIBLE
            name.text = itemBean.name
            price.text = buildPriceText(itemBean.price, relativeSize = 0.5f)
            // With no original price the struck-through field is emptied. The current price is
            // built with relative size 0.5 and the old price with 1.0.
            oldPrice.text = itemBean.original_price?.let { buildPriceText(it, relativeSize = 1.0f) }
            description.text = itemBean.remark
        }
    }
}
