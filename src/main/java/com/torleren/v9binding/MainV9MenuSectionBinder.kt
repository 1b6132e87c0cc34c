/*
 * Binds a menu section whose holder owns a fixed set of menu cells, and badges the first live
 * menu. Each bind pairs section.data with the cells by index through one shared MainV9MenuBinder,
 * whose clicks reach onMenuItemClick. It then anchors the badge to the first live cell, shows or
 * hides the badge, and starts or stops its animation.
 */
package com.torleren.v9binding

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BaseBinder
import com.torleren.component_main.databinding.ItemMainV9MenuBinding
import com.torleren.component_main.databinding.ItemMainV9MenusBinding

abstract class MainV9MenuSectionBinder : BaseBinder<V9MainSection, MainV9MenuViewHolder>() {

    abstract fun onMenuItemClick(bean: MainSectionBean)

    /**
     * One instance serves every menu cell of this section binder and only forwards the clicked
     * bean to onMenuItemClick.
     */
    private val menuListener = object : MainV9MenuBinder() {
        override fun onBeanClick(bean: MainSectionBean) {
            onMenuItemClick(bean)
        }
    }

    override fun bindItem(holder: MainV9MenuViewHolder, section: V9MainSection) {
        for ((index, menuHolder: ViewBindingHolder<MainSectionBean, ItemMainV9MenuBinding>) in holder.menuHolders.withIndex()) {
            section.data.getOrNull(index).also {
                //这里更新menuHolder的数据
                menuHolder.itemView.isVisible = if (it == null) {
                    false
                } else {
                    menuListener.onBindViewHolder(menuHolder, it, emptyList())
                    true
                }
            }
        }

        //第一个直播中的菜单对应的itemView id
        val menuId: Int? = run {
            var id: Int? = null
            for ((index, item) in section.data.withIndex()) {
                // Only the first item with live_show "1" counts. The loop stops there even when
                // that index has no cell, which leaves id null and hides the badge.
                if (item.live_show != "1") continue
                id = holder.menuHolders.getOrNull(index)?.itemView?.id
                break
            }
            id
        }

        if (menuId != null) {
            holder.binding.apply {
                livingBadgeSpace.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    startToStart = menuId
                    topToTop = menuId
                    endToEnd = menuId
                }
            }
        }
        holder.binding.apply {
            livingBadgeLayout.isVisible = menuId != null
        }
        //animatable
        holder.binding.liveImage.apply {
            (drawable as? Animatable)?.also {
                if (menuId != null) {
                    it.start()
                } else {
                    it.stop()
                }
            }
        }

    }

    /**
     * Each child cell goes through the menu binder's creation hook once, right after this holder
     * is created, so child setup is done before the first bind.
     */
    override fun onHolderCreated(holder: MainV9MenuViewHolder, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        for (menuHolder in holder.menuHolders) {
            menuListener.onViewHolderCreated(menuHolder, group)
        }
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MainV9MenuViewHolder {
        return ItemMainV9MenusBinding.inflate(inflater, parent, false).let {
            MainV9MenuViewHolder(it)
        }
    }
}
