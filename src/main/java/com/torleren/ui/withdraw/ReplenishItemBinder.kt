/*
 * Renders each wallet top-up option as a selectable list item and shares one observable selection
 * field with whoever creates it. A click stores the clicked option in that field. When the item is
 * set up, it is marked selected if it is the very instance the field holds. The same field is also
 * handed to the base binder's constructor.
 */
package com.torleren.ui.withdraw

import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.userLive.UserWalletReplenish
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.BeanClickListener
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemWalletReplenishBinding

/**
 * 充值条目绑定器
 *
 */
class ReplenishItemBinder(private val selectedReplenish: ObservableField<UserWalletReplenish>) :
    BaseEnvironmentTwoWayLayoutBinder<UserWalletReplenish, ItemWalletReplenishBinding>(
        selectedReplenish,
        ItemWalletReplenishBinding::inflate
    ), BeanClickListener<UserWalletReplenish> {

    override fun setupBinding(holder: ViewBindingHolder<UserWalletReplenish, ItemWalletReplenishBinding>, firstBind: Boolean) {
        // This is an identity check (===), so an equal but separate option object is not shown as
        // selected.
        holder.binding.root.isSelected = selectedReplenish.get() === holder.item
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<UserWalletReplenish, ItemWalletReplenishBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener {
            // A click that comes before any item is bound finds item null and is ignored.
            holder.item?.also { onBeanClick(it) }
        }
    }

    override fun bindItem(holder: ViewBindingHolder<UserWalletReplenish, ItemWalletReplenishBinding>, item: UserWalletReplenish) {
        super.bindItem(holder, item)
        // The label is built from the option's price through the wallet_replenishCoin string
        // resource.
        holder.binding.root.text = holder.getStringWithNullableArgs(R.string.wallet_replenishCoin, item.price)
    }

    override fun onBeanClick(bean: UserWalletReplenish) = selectedReplenish.set(bean)
}
