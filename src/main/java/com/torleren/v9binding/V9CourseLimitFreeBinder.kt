/*
 * Renders a limited-free course section: the section's prompt text plus one inflated row per bean
 * in its data. Each row is drawn by a private CourseBinder that pads the row and shows the price
 * struck through. Row clicks go to this binder's own onBeanClick, which subclasses provide through
 * BeanClickListener.
 */
package com.torleren.v9binding

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_base.R
import com.torleren.component_main.databinding.ItemMainV9CourseBinding
import com.torleren.component_main.databinding.ItemMainV9CourseLimitFreeBinding
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.setStrikeThrough
import density.DensityUtils

/**
 * V9限免
 */
abstract class V9CourseLimitFreeBinder :
    ViewBindingItemBinder<V9MainSection, ItemMainV9CourseLimitFreeBinding>(ItemMainV9CourseLimitFreeBinding::inflate),
    BeanClickListener<MainSectionBean> {

    /**
     * This is one instance per outer binder, reused for every row of every section it binds.
     */
    private val priceBinder = object : CourseBinder<MainSectionBean>() {
        override fun onViewHolderCreated(
            holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseBinding>,
            group: ViewGroup,
        ) {
            super.onViewHolderCreated(holder, group)

            // Start and end padding are 13dp each, converted to pixels. The vertical padding stays
            // as inflated.
            holder.binding.root.apply {
                setPaddingRelative(
                    /*start = */ DensityUtils.dpToPxInt(holder.context, 13F),
                    paddingTop,
                    /*end = */ DensityUtils.dpToPxInt(holder.context, 13F),
                    paddingBottom
                )

            }
        }

        // super.bind runs first, so the visibility, text, colour and strike-through set below
        // override whatever the base course binding put into tvPrice.
        override fun bind(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CourseBinding>, bean: MainSectionBean) {
            super.bind(holder, bean)
            holder.binding.apply {
                tvPrice.visibility = View.VISIBLE
                // The shown price is total_amount formatted through the mainCourse_price string
                // resource.
                tvPrice.text = holder.getStringWithNullableArgs(R.string.mainCourse_price, bean.total_amount)
                tvPrice.setTextColor(0xFFB57BFF.toInt())
                tvPrice.setStrikeThrough(true)
            }
        }

        // Forwarding to the outer binder lets one listener handle clicks from every course row.
        override fun onBeanClick(bean: MainSectionBean) {
            this@V9CourseLimitFreeBinder.onBeanClick(bean)
        }
    }

    override fun bind(holder: ViewBindingHolder<V9MainSection, ItemMainV9CourseLimitFreeBinding>, bean: V9MainSection) {
        super.bind(holder, bean)
        holder.binding.apply {
            tvPrompt.text = bean.course_prompt
            // llContent is filled from bean.data, and each item is bound through priceBinder.
            ViewInflater.inflate(llContent, bean.data, priceBinder)
        }
    }

}
