/*
 * Shows a section's categories as a row of radio buttons and reports selection changes.
 * ViewInflater builds the children through one shared CategoryBinder cache, with an empty list at
 * holder creation and with the section's categories on each bind. On bind, the RadioButton
 * children form a CheckableGroup and the stored selection is checked. A new selection is written
 * back into the section before onBeanClick receives the whole section.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.children
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9CategoriesBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewInflater

/**
 * ## V9版本 首页
 * 分类项绑定类
 * 显示和处理分类的交互
 * @see V9CategoriesSection
 */
abstract class V9CategoriesBinder : ViewBindingItemBinder<V9CategoriesSection, ItemMainV9CategoriesBinding>(ItemMainV9CategoriesBinding::inflate),
    BeanClickListener<V9CategoriesSection> {
    /**
     * One cache instance is shared by every holder of this binder and is passed to each
     * ViewInflater.inflate call.
     */
    private val inflateCache = CategoryBinder(5)
    //------------------------复用器 创建时只会执行一次 ---------------------------------------------
    //分类布局
    override fun onViewHolderCreated(holder: ViewBindingHolder<V9CategoriesSection, ItemMainV9CategoriesBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // Called with an empty list at creation, before any section is bound.
        ViewInflater.inflate(holder.binding.root, emptyList(), inflateCache)
        // 上边距15 下边距0
        holder.binding.root.layoutParams = (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = marginStart
            // The value is converted from dp so spacing scales with density; at density 2, 15 dp
            // becomes 30 px.
            topMargin = DensityUtils.dpToPxInt(holder.context, 15F)
            marginEnd = marginEnd
            bottomMargin = 0
        }
    }

    override fun onBindItem(holder: ViewBindingHolder<V9CategoriesSection, ItemMainV9CategoriesBinding>, section: V9CategoriesSection) {
        super.onBindItem(holder, section)
        val categories = section.categories
        // Non-RadioButton children are dropped, and the index lookup below assumes the remaining
        // buttons follow the order of categories.
        val children = holder.binding.root.apply { ViewInflater.inflate(this, categories, inflateCache) }.children
            .filter(RadioButtonFilter).toList() as List<RadioButton>
        CheckableGroup(children).apply {
            children.forEach {
                //修改组内状态
                it.setOnCheckedChangeListener(internalListener)
            }
            // Example: a selectedCategory at index 2 checks the third button; if it is absent,
            // indexOf gives -1 and getOrNull gives null, so the first button is checked. Checking
            // happens before onSelect is assigned, so it does not run the handler below.
            check(children.getOrNull(categories.indexOf(section.selectedCategory)) ?: children.firstOrNull())
            // 选择后 更新section 并发出选择事件
            onSelect = { val btn = this
                val category = section.categories.firstOrNull {
                    // The button is matched to a category by id, and when no category matches,
                    // nothing changes and no event fires.
                    it.id == btn.id
                }
                if (category != null) {
                    //修改组外状态
                    section.selectedCategory = category

                    // The section is updated first, so a later rebind of this holder checks the
                    // same button again through selectedCategory.
                    this@V9CategoriesBinder.onBeanClick(section)
                }
            }
        }
    }

    private object RadioButtonFilter : (Any?) -> Boolean {

        override fun invoke(p1: Any?): Boolean {
            // The is-check is what makes the cast of the filtered children to List<RadioButton>
            // hold.
            return p1 is RadioButton
        }
    }
}
