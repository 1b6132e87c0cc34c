/*
 * Shows a titled category block: bindData sets the title from the MainSectionBean and fills
 * llContent with child views built from bean.data through speechListener. Title clicks go to
 * onCategoryClick with the bound item, and child clicks go to onSpeechClick; subclasses handle
 * both. setupHolder attaches the title listener and the spacing divider per holder, so bindData
 * only refreshes the text and children.
 */
package com.torleren.v9binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemMainV9CategoryContentBinding
import com.torleren.view.asyncinflater.ViewInflater
import density.DensityUtils

/**
 * 分类内容
 */
abstract class CategoryContentBinder : ViewBindingItemBinder<MainSectionBean, ItemMainV9CategoryContentBinding>(
    ItemMainV9CategoryContentBinding::inflate
) {
    /**
     * A single item binder per CategoryContentBinder, reused for every bind of every holder; it
     * only forwards clicks.
     */
    val speechListener =
        object : CategoryContentItemBinder() {
            override fun onBeanClick(info: SpeechNewInfo) {
                this@CategoryContentBinder.onSpeechClick(info)
            }
        }

    override fun bindData(holder: ViewBindingHolder<MainSectionBean, ItemMainV9CategoryContentBinding>, bean: MainSectionBean) {
        holder.binding.tvTitle.text = bean.title
        ViewInflater.inflate(holder.binding.llContent, bean.data, speechListener)
    }

    abstract fun onCategoryClick(item: MainSectionBean)

    override fun setupHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9CategoryContentBinding>,
        group: ViewGroup
    ) {
        super.setupHolder(holder, group)
        //分类标题点击事件.
        holder.binding.tvTitle.setOnClickListener { v ->
            onCategoryClick(holder.item ?: return@setOnClickListener)
        }
        //添加分割线
        val llContent = holder.binding.llContent
        // A transparent divider 8dp wide, shown only between children, leaves an 8dp gap between
        // items and none at either end; its height of 0 adds no vertical space.
        llContent.dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setBounds(0, 0, DensityUtils.dpToPx(holder.context, 8F), 0)
            setSize(DensityUtils.dpToPx(holder.context, 8F), 0)
        }
        llContent.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    abstract fun onSpeechClick(info: SpeechNewInfo)
}
