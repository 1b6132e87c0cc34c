/*
 * Adapts ItemMainTabMainSubscribeItemBinding.inflate to a plain function type, so VideoItemBinder
 * can pass it to its base binder as the inflater.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeItemBinding

internal object VideoItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemMainTabMainSubscribeItemBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean): ItemMainTabMainSubscribeItemBinding = ItemMainTabMainSubscribeItemBinding.inflate(inflater, parent, attachToParent)

}
