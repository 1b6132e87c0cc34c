/*
 * Fills a ViewGroup with data-binding items, one per bean, inflating the binder's layoutId either
 * directly or through an AsyncLayoutInflater callback. Each item's binding is stored as a tag on
 * its root under viewTag_dataBinding. canReuse checks that tag and bindView reads it back, so
 * children built here can later be rebound from the bare View. AsyncBinder.bindBeans decides which
 * beans still need a child, and a null result ends the call.
 */
package com.torleren.view.asyncinflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torleren.lib_base.R

class BindingAsyncInflater {
    companion object {
        /**
         * 同步inflater
         */
        @JvmStatic
        fun <Bean, Binding : ViewDataBinding> inflateBindingsSync(
            group: ViewGroup,
            iterable: Iterable<Bean>?,
            binder: BindingItemBinder<Binding, Bean>
        ) {
            val iterator = AsyncBinder.bindBeans(
                group,
                iterable,
                binder
            ) ?: return

            val inflater = LayoutInflater.from(group.context)

            while (iterator.hasNext()) {
                val bean = iterator.next()
                // attachToParent is false, so the root is attached only once, by the addView
                // below.
                val binding =
                    DataBindingUtil.inflate<Binding>(inflater, binder.layoutId, group, false)
                binding.root.setTag(R.id.viewTag_dataBinding, binding)
                // The tag is set before onItemBindingCreated, and both come before addView and
                // bindItem.
                binder.onItemBindingCreated(binding)

                group.addView(binding.root)
                binder.bindItem(binding, bean)
            }
        }

        /**
         * 异步inflater，队列中，顺序添加
         */
        @JvmStatic
        fun <Bean, Binding : ViewDataBinding> inflateBindingsAsyncQueued(
            group: ViewGroup,
            iterable: Iterable<Bean>?,
            binder: BindingItemBinder<Binding, Bean>
        ) {
            val iterator = AsyncBinder.bindBeans(
                group,
                iterable,
                binder
            ) ?: return
            val asyncInflater = AsyncLayoutInflater(group.context)
            while (iterator.hasNext()) {
                val bean = iterator.next()
                asyncInflater.inflate(binder.layoutId, group) { view ->
                    val binding = DataBindingUtil.bind<Binding>(view)!!
                    binding.root.setTag(R.id.viewTag_dataBinding, binding)
                    binder.onItemBindingCreated(binding)
                    group.addView(binding.root)
                    binder.bindItem(binding, bean)
                }
            }
        }
    }

    /**
     * 动态绑定的item View
     */
    interface BindingItemBinder<Binding : ViewDataBinding, Bean> : ViewItemBinder<ViewGroup, Bean> {

        /**
         * 当Item Binding创建的时候，通知Binder.
         */
        @MainThread
        fun onItemBindingCreated(itemBinding: Binding)

        /**
         * 是否是绑定的View
         */
        override fun canReuse(view: View): Boolean =
            view.getTag(R.id.viewTag_dataBinding) is ViewDataBinding

        /**
         * 绑定数据及View
         */
        fun bindItem(itemBinding: Binding, bean: Bean)

        /**
         * 绑定数据及View
         */
        @Suppress("UNCHECKED_CAST")
        override fun bindView(view: View, bean: Bean) {
            // The unchecked cast holds only for views that were tagged at creation with a binding
            // of type Binding, as both inflate paths do.
            bindItem(view.getTag(R.id.viewTag_dataBinding) as Binding, bean)
        }

        /**
         * Both inflate paths read this id once per bean.
         */
        @get:MainThread
        @get:LayoutRes
        val layoutId: Int
    }
}
