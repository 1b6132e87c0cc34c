/*
 * Binds a section that shows four menu entries inside one holder. The init block registers four
 * child binders, one per slot index. Each pairs a selector taking the index-th bean from
 * section.data with one taking the index-th item holder from DomainMenusViewHolder. All four share
 * one DomainMenuItemBinder whose clicks go to this binder's own onBeanClick.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.CompositeBinder
import com.torleren.component_main.databinding.ItemV9DomainMenusBinding
import com.torleren.component_main.databinding.ItemV9DomainMenusItemBinding

/**
 * ## 菜单组绑定器 固定包含四个菜单项
 */
abstract class DomainMenusBinder : CompositeBinder<V9MainSection, DomainMenusViewHolder>(),
    BeanClickListener<MainSectionBean> {
    /**
     * A single inner instance serves all four slots, so any entry's click reaches the outer
     * onBeanClick.
     */
    private val menuClickListener = MenuItemClickListener()

    init {
        // The holder must expose at least four itemHolders, because MenuHolderSelector indexes
        // them directly.
        repeat(4) { index ->
            addChildBinder(
                MenuSectionSelector(index),
                MenuHolderSelector(index),
                menuClickListener,
                false
            )
        }
    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DomainMenusViewHolder {
        return DomainMenusViewHolder(ItemV9DomainMenusBinding.inflate(inflater, parent, false))
    }

    private class MenuSectionSelector(private val index: Int) : (V9MainSection) -> MainSectionBean? {
        override fun invoke(section: V9MainSection): MainSectionBean? {
            // getOrNull keeps short sections from throwing: index 3 on a two-item data list yields
            // null.
            return section.data.getOrNull(index)
        }
    }

    private class MenuHolderSelector(private val index: Int) :
        (DomainMenusViewHolder) -> ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding> {
        override fun invoke(holder: DomainMenusViewHolder): ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding> {
            // Unlike the section selector, this indexes directly and has no null fallback.
            return holder.itemHolders[index]
        }
    }

    private inner class MenuItemClickListener : DomainMenuItemBinder() {
        override fun onBeanClick(bean: MainSectionBean) =
            this@DomainMenusBinder.onBeanClick(bean)
    }
}
