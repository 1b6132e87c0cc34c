/*
 * Shows a NewVipFeaturedSectionBean's data as a nested list of NewVipFeaturedSection rows.
 * onHolderCreated gives each holder one MultiTypeAdapter whose FeaturedSectionBinder forwards taps
 * to onSectionSelected. bindItem later casts that adapter back to swap the rows, so it relies on
 * onHolderCreated having run for the holder.
 */
package com.torleren.ui.main.vip

import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemVipUnionMembersBinding
import com.torleren.ui.vip.detail.FeaturedSectionBinder

/**
 * 联合会员入口.
 */
abstract class VipUnionMembersBinder : ViewBindingItemBinder<NewVipFeaturedSectionBean, ItemVipUnionMembersBinding>(ItemVipUnionMembersBinding::inflate) {

    abstract fun onSectionSelected(item: NewVipFeaturedSection)

    override fun onHolderCreated(holder: ViewBindingHolder<NewVipFeaturedSectionBean, ItemVipUnionMembersBinding>, group: ViewGroup) {
        super.onHolderCreated(holder, group)

        val list = holder.binding.list
        list.adapter = MultiTypeAdapter().apply {
            register(NewVipFeaturedSection::class.java, object : FeaturedSectionBinder() {
                override fun onBeanClick(bean: NewVipFeaturedSection) = onSectionSelected(bean)
            })
        }
    }

    override fun bindItem(holder: ViewBindingHolder<NewVipFeaturedSectionBean, ItemVipUnionMembersBinding>, item: NewVipFeaturedSectionBean) {
        super.bindItem(holder, item)
        val data = item.data
        // Null or empty data hides the nested list; otherwise the list is shown and the adapter is
        // fully refreshed with the new rows.
        if (data.isNullOrEmpty()) {
            holder.binding.list.visibility = View.GONE
        } else {
            holder.binding.list.visibility = View.VISIBLE
            (holder.binding.list.adapter as MultiTypeAdapter).apply {
                items = data
                notifyDataSetChanged()
            }
        }
    }
}
