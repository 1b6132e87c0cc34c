package com.torleren.ui.user.remove

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.RemoveAccountModel
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemRemoveAccountInteresteItemBinding

/**
 * Written from its one caller, RemoveAccountActivity: one of the
 * interests the user gives up by removing the account, its title and info, in
 * item_remove_account_intereste_item.
 */
internal class InterestItemBinder :
    ViewBindingItemBinder<RemoveAccountModel, ItemRemoveAccountInteresteItemBinding>(ItemRemoveAccountInteresteItemBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<RemoveAccountModel, ItemRemoveAccountInteresteItemBinding>, item: RemoveAccountModel) {
        holder.binding.title.text = item.title
        holder.binding.summary.text = item.info
    }
}
