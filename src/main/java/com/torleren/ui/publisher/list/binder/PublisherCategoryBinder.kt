/*
 * Binds the category row. The row inflates one button per category. Button clicks go through a
 * nested CategoryBinder to the abstract onItemClick. Each bind then joins the radio buttons into a
 * CheckableGroup and checks the first one when none is checked.
 */
package com.torleren.ui.publisher.list.binder

import android.widget.RadioButton
import androidx.core.view.children
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSubscribeCategoryBinding
import com.torleren.view.CheckableGroup
import com.torleren.view.asyncinflater.ViewInflater

/**
 * 作者关注分类
 */
abstract class PublisherCategoryBinder :
    ViewBindingItemBinder<PublisherIndexList.Title<PublisherIndexList.Category>, ItemSubscribeCategoryBinding>(
        CategoryBindingInflater) {

    /** A category button was clicked. */
    abstract fun onItemClick(category: PublisherIndexList.Category)

    /**
     * Forwards each category click to the subclass; RecommendPublisherIndexAdapter uses it to
     * rebuild its filter.
     */
    private val categoryClickListener = object : CategoryBinder(5) {
        override fun onBeanClick(category: PublisherIndexList.Category) {
            this@PublisherCategoryBinder.onItemClick(category)
        }
    }

    override fun bindViewBinding(holder: ViewBindingHolder<PublisherIndexList.Title<PublisherIndexList.Category>, ItemSubscribeCategoryBinding>, binding: ItemSubscribeCategoryBinding, item: PublisherIndexList.Title<PublisherIndexList.Category>) {
        super.bindViewBinding(holder, binding, item)

        // Runs on every bind; in RecommendPublisherIndexAdapter the data already starts with the
        // "全部" entry.
        ViewInflater.inflate(binding.root, item.data, categoryClickListener)

        // 将分类按钮编为一组
        val filterChildren = binding.root.children.filterIsInstance<RadioButton>().toList()
        val checkableGroup = CheckableGroup<RadioButton>(filterChildren)

        filterChildren.forEach {
            // Each button reports check changes to the group, which is then asked for checkedView.
            it.setOnCheckedChangeListener(checkableGroup.internalListener)
        }
        // 无选中项时默认选中第一项
        if (checkableGroup.checkedView == null){
            // With no radio buttons, getOrNull returns null and nothing is checked.
            filterChildren.getOrNull(0)?.isChecked = true
        }
    }

}
