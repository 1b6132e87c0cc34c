/*
 * Binds a V9MainSection into five menu slots, feeding section.data[i] to holder.itemHolders[i] for
 * i from 0 to 4 through one shared item binder.
 */
package com.torleren.v9binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.CompositeBinder
import com.torleren.component_main.databinding.ItemV9CourseIndexMenusBinding

internal abstract class CourseIndexMenusBinder : CompositeBinder<V9MainSection, CourseIndexMenusViewHolder>(),BeanClickListener<MainSectionBean> {

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CourseIndexMenusViewHolder {
        return CourseIndexMenusViewHolder(ItemV9CourseIndexMenusBinding.inflate(inflater, parent, false))
    }

    /**
     * A single item binder is shared by all five slots; clicks go to this binder's
     * onBeanClick.
     */
    private val itemListener = object : CourseIndexItemBinder() {
        override fun onBeanClick(bean: MainSectionBean) {
            this@CourseIndexMenusBinder.onBeanClick(bean)
        }
    }

    /**
     * Must come after itemListener, because property initializers and init blocks run in
     * declaration order; if this block came first, it would pass null as the child binder.
     */
    init {
        for (itemIndex in 0..4) {
            // getOrNull yields null past the end of the data, so 3 entries leave slots 3 and 4
            // null; itemHolders must have at least five entries.
            addChildBinder(
                beanSelector = { section: V9MainSection ->
                    section.data.getOrNull(itemIndex)
                },
                holderSelector = { holder: CourseIndexMenusViewHolder ->
                    holder.itemHolders[itemIndex]
                },
                childBinder = itemListener
            )
        }
    }
}
