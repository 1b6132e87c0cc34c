/*
 * Base binder whose holder wraps a ViewBinding made by the inflater function passed to the
 * constructor. inflateViewHolder is final and always calls that function with attachToRoot false.
 * bindItem then runs four empty hooks in a fixed order: bindViewBinding, onBindItem, bindData,
 * bind. Subclasses override whichever hooks they need, or override bindItem itself and skip them
 * all.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder

/**
 * 能自动填充[ViewBindingHolder]的Binder定义
 */
abstract class ViewBindingItemBinder<T, V : ViewBinding>(
    protected val viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : BaseBinder<T, ViewBindingHolder<T, V>>() {

    final override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBindingHolder<T, V> {
        // False leaves adding the view to its parent to the RecyclerView.
        return ViewBindingHolder(viewBindingInflater(inflater, parent, false))
    }

    override fun bindItem(holder: ViewBindingHolder<T, V>, item: T) {
        // Hooks run in this order on every bind; all of them do nothing by default, so a subclass
        // that overrides bindItem without super drops them, as CourseItemBinder and
        // TalkerCharBinder do.
        bindViewBinding(holder, holder.binding, item)
        onBindItem(holder, item)
        bindData(holder, item)
        bind(holder, item)
    }

    /** 绑定数据, 默认什么也不做 */
    protected open fun bind(holder: ViewBindingHolder<T, V>, bean: T) {

    }

    /** 绑定数据, 默认什么也不做 */
    protected open fun bindData(holder: ViewBindingHolder<T, V>, item: T) {

    }

    /** 绑定数据, 默认什么也不做 */
    protected open fun onBindItem(holder: ViewBindingHolder<T, V>, bean: T) {

    }

    /** 绑定ViewBinding */
    protected open fun bindViewBinding(holder: ViewBindingHolder<T, V>, viewBinding: V, item: T) {

    }
}
