/*
 * Holds one big-plus-small live row. The outer holder binds a V9MainSection, and two nested
 * holders wrap the included bindings: one for a single MainSectionBean and one for a list of them.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9LiveBigBinding
import com.torleren.component_main.databinding.ItemMainV9LiveBigSmallBinding
import com.torleren.component_main.databinding.ItemMainV9LiveSmallListBinding

class BigSmallLiveViewHolder(viewBinding: ItemMainV9LiveBigSmallBinding) :
    ViewBindingHolder<V9MainSection, ItemMainV9LiveBigSmallBinding>(viewBinding) {
    val bigHolder = ViewBindingHolder<MainSectionBean, ItemMainV9LiveBigBinding>(viewBinding.bigBinding)
    val smallListHolder = ViewBindingHolder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>(viewBinding.smallBinding)
}
