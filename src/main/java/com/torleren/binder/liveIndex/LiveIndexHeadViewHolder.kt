/*
 * Wraps the live index head layout and builds child holders on its included menu and likes
 * bindings, so each part can be bound through its own holder.
 */
package com.torleren.binder.liveIndex

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.live.LiveIndexBean
import com.torleren.bean.live.LiveIndexHeadMenu
import com.torleren.component_list.databinding.ItemLiveIndexHeadBinding
import com.torleren.component_list.databinding.ItemLiveIndexHeadMenuBinding
import com.torleren.component_list.databinding.ItemLiveIndexLikeBinding

class LiveIndexHeadViewHolder(viewBinding: ItemLiveIndexHeadBinding) :
    ViewBindingHolder<LiveIndexBean, ItemLiveIndexHeadBinding>(viewBinding) {

    val menuHolder = ViewBindingHolder<List<LiveIndexHeadMenu>, ItemLiveIndexHeadMenuBinding>(viewBinding.menuBinding)

    /**
     * Takes the same LiveIndexBean as the outer holder, while menuHolder takes only the menu list.
     */
    val likeHolder = ViewBindingHolder<LiveIndexBean, ItemLiveIndexLikeBinding>(viewBinding.likesBinding)
}
