package com.torleren.ui.vip.pay.update

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.NewPrivilege
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipUpdateNewRightBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * Written from its one caller, VipUpdateBinder (the first commit has no copy): one row of the
 * privileges the upgrade adds, its icon, title and brief, in item_vip_update_new_right.
 */
internal class VipUpdateItemBinder :
    ViewBindingItemBinder<NewPrivilege, ItemVipUpdateNewRightBinding>(ItemVipUpdateNewRightBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<NewPrivilege, ItemVipUpdateNewRightBinding>, item: NewPrivilege) {
        holder.binding.cover.setImageUrlOrRes(item.icon, R.mipmap.ic_vip_center_right)
        holder.binding.title.text = item.title
        holder.binding.summary.text = item.brief
    }
}
