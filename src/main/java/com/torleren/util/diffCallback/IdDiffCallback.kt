/*
 * Generic list diff for any IdGetter type: two items are the same when their id values are equal.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.IdGetter

/**
 * id 作为唯一标识的 diff callback
 */
class IdDiffCallback<T : IdGetter>(oldList: List<T>, newList: List<T>) : BaseDiffCallback<T>(oldList, newList) {
    override fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean = oldItem?.id == newItem?.id
}
