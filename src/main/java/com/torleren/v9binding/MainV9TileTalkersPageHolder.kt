/*
 * Page holder that wraps each of the nine cell bindings in its own ViewBindingHolder when it is
 * constructed, so the cells can be bound like list items.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageBinding
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageItemBinding

class MainV9TileTalkersPageHolder(binding: ItemMainV9TileTalkersPageBinding) :
    ViewBindingHolder<Array<MainSectionBean>, ItemMainV9TileTalkersPageBinding>(binding) {

    /*
       左2 左3 左0 左1 中 右2 右3 右0 右1
       请务必保持上述顺序.
    */
    val holders: Array<ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>> =
        arrayOf(binding.left2,
            binding.left3,
            binding.left0,
            binding.left1,
            binding.center,
            binding.right2,
            binding.right3,
            binding.right0,
            binding.right1).map { ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>(it) }.toTypedArray()

}
