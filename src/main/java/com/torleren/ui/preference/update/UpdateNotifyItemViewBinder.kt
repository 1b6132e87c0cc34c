/*
 * Binds each update-log string to a row whose root view is itself the text view.
 */
package com.torleren.ui.preference.update

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemUpdateNotifyBinding

/**
 * 更新日志的一行
 */
class UpdateNotifyItemViewBinder :
    ViewBindingItemBinder<String, ItemUpdateNotifyBinding>(UpdateNotifyItemInflateFunction) {

    override fun bindViewBinding(holder: ViewBindingHolder<String, ItemUpdateNotifyBinding>, viewBinding: ItemUpdateNotifyBinding, item: String) {
        // The string is shown unchanged, so an empty string gives a blank row.
        viewBinding.root.text = item
    }
}
