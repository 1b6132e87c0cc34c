/*
 * Fills a holder's inner list with the holder item's data array. The MultiTypeAdapter cast here is
 * the one the parent binder installed when the holder was created.
 */
package com.torleren.binder.sublist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder

/**
 * [BaseSublistBinder]用于展示线性列表内容。
 */
abstract class BaseSublistBinder<E : Any, ArrayType : BaseSublistBinder.DataHolder<E>, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : BasicItemSublistBinder<E, ArrayType, V>(viewBindingInflater) {

    override fun bindItem(holder: ViewBindingHolder<ArrayType, V>, item: ArrayType) {
        val contentAdapter = holder.rvContent.adapter as MultiTypeAdapter
        contentAdapter.items = item.data.toList()
        // A full-set notification is needed here because the parent's indicator observer listens
        // only for onChanged, so this call also recounts the dots.
        contentAdapter.notifyDataSetChanged()
    }

    interface DataHolder<E> {
        val data: Array<E>
    }
}
