/*
 * Holds one row of three talker item views, wrapping each child binding in its own
 * ViewBindingHolder while the row itself is bound to an Array of items.
 */
package com.torleren.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.databinding.ItemMainTalkerBinding
import com.torleren.component_list.databinding.ItemMainTalkersBinding

/**
 * itemHolders index 0 to 2 follows the first, second and third talker bindings in that order.
 */
class MainTalkersViewHolder<T>(viewBinding: ItemMainTalkersBinding) :
    ViewBindingHolder<Array<T>, ItemMainTalkersBinding>(viewBinding) {

    /**
     * 3个item的holder数组
     */
    val itemHolders: Array<ViewBindingHolder<T, ItemMainTalkerBinding>> = arrayOf(
        ViewBindingHolder(viewBinding.firstTalker),
        ViewBindingHolder(viewBinding.secondTalker),
        ViewBindingHolder(viewBinding.thirdTalker)
    )

}
