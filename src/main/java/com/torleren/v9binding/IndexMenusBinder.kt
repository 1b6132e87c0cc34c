/*
 * Lays out a row of section menu entries. bindData works out one width per entry from the screen
 * width, a 32dp margin and the divider width. It then builds the entries from section.data with an
 * IndexMenuItemBinder that carries that width. Each entry's layout width is set when its holder is
 * set up, and entry clicks are passed to this binder's onBeanClick for the subclass to handle.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemV9LiveIndexMenusBinding
import com.torleren.component_main.databinding.ItemV9LiveIndexMenusItemBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.util.DisplayUtils
import density.DensityUtils

/**
 * 首页区块导航绑定
 */
abstract class IndexMenusBinder(val inStickyHeader: Boolean = true) :
    ViewBindingItemBinder<V9MainSection, ItemV9LiveIndexMenusBinding>(ItemV9LiveIndexMenusBinding::inflate),
    BeanClickListener<MainSectionBean> {

    /**
     * A child binder fixed to one width; it sizes each entry view and forwards clicks to outer.
     */
    class IndexMenuItemBinder(
        private val itemWidth: Int,
        private val outer: IndexMenusBinder
    ) : LiveIndexMenuBinder() {

        override fun setupHolder(
            holder: ViewBindingHolder<MainSectionBean, ItemV9LiveIndexMenusItemBinding>,
            group: ViewGroup
        ) {
            super.setupHolder(holder, group)
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = itemWidth
        }

        override fun onBeanClick(bean: MainSectionBean) {
            outer.onBeanClick(bean)
        }
    }

    override fun setupHolder(
        holder: ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>,
        group: ViewGroup
    ) {
        super.setupHolder(holder, group)
    }

    override fun bindData(
        holder: ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>,
        section: V9MainSection
    ) {
        super.bindData(holder, section)
        // A missing horizontal divider drawable counts as zero width in the calculation below.
        val drawable = holder.binding.root.dividerDrawableHorizontal
        val dividerWidth = drawable?.intrinsicWidth ?: 0
        // Three divider widths are always subtracted. With more than 5 items the row fits 4 items,
        // otherwise it fits all of them. For example, at 1080px, 32dp at density 3 (96px) and a
        // 2px divider, 4 items give (1080-96-6)/4 = 244. Empty data uses a divisor of 1.
        val itemWidth = (
                DisplayUtils.getScreenWidth(holder.context)
                        - DensityUtils.dpToPx(holder.context, 32F)
                        - dividerWidth * 3
                ) / if (section.data.size > 5) 4 else section.data.size.coerceAtLeast(1)
        // A new child binder is made on each bind because the width depends on this section's item
        // count.
        val itemBinder = IndexMenuItemBinder(itemWidth, this)
        ViewInflater.inflate(
            holder.binding.root,
            section.data,
            itemBinder
        )
    }
}
