/*
 * Per-holder lazy property whose value lives on the holder's itemView, not in the delegate, so one
 * delegate instance can serve every holder.
 */
package com.torleren.util.kotlin

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 每个 [ViewBindingHolder] 各自一份的属性：首次读取时用 [creator] 创建，缓存在 itemView 的 tag [tagId] 中
 */
class ViewBindingDelegate<T, V : ViewBinding, R>(
    @IdRes private val tagId: Int,
    private val creator: (ViewBindingHolder<T, V>) -> R,
) : ReadOnlyProperty<ViewBindingHolder<T, V>, R> {

    /**
     * The key is tagId, so two delegates that use the same id would read each other's values.
     */
    override fun getValue(thisRef: ViewBindingHolder<T, V>, property: KProperty<*>): R =
        thisRef.itemView.getOrCreateTag(tagId) { creator(thisRef) }
}
