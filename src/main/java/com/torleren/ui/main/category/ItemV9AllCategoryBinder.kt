/*
 * Binds one section row that has four fixed category slots. The same child binder fills each slot
 * with the section item at that slot's index. Clicks inside the slots are sent up to two abstract
 * callbacks that the concrete subclass implements.
 */
package com.torleren.ui.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.CompositeBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.component_main.databinding.ItemV9AllCategoryBinding

abstract class ItemV9AllCategoryBinder : CompositeBinder<V9MainSection, ItemV9AllCategoryBinder.ViewHolder>() {

    class ViewHolder(viewBinding: ItemV9AllCategoryBinding) : ViewBindingHolder<V9MainSection, ItemV9AllCategoryBinding>(viewBinding) {
        /**
         * The order here must match the index used in init: slot 0 is firstCategory, up to slot 3
         * as fourthCategory.
         */
        val holders = arrayOf(
                viewBinding.firstCategory,
                viewBinding.secondCategory,
                viewBinding.thirdCategory,
                viewBinding.fourthCategory
        ).map {
            ItemV9AllCategoryCategoryBinder.ViewHolder(it)
        }.toTypedArray()
    }

    /**
     * One child binder instance serves all four slots and only forwards clicks to this binder's
     * callbacks.
     */
    private val categoryListener = object : ItemV9AllCategoryCategoryBinder() {
        override fun onSubItemClick(info: SpeechNewInfo) {
            this@ItemV9AllCategoryBinder.onSpeechInfoClick(info)
        }

        override fun onBeanClick(bean: MainSectionBean) {
            this@ItemV9AllCategoryBinder.onMainSectionClick(bean)
        }
    }

    init {
        // getOrNull means a section with two items passes null to slots 2 and 3, and items after
        // index 3 are never bound here.
        repeat(4){ index ->
            addChildBinder(
                    beanSelector = { section -> section.data.getOrNull(index) },
                    holderSelector = { holder -> holder.holders[index] },
                    childBinder = categoryListener
            )
        }
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemV9AllCategoryBinding.inflate(inflater, parent, false))
    }

    abstract fun onSpeechInfoClick(info: SpeechNewInfo)

    abstract fun onMainSectionClick(bean: MainSectionBean)
}
