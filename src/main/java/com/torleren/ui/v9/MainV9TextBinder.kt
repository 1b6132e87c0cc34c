/*
 * Binds a V9MainSection into a block with a fixed number of text rows taken from
 * MainV9TextViewHolder.itemHolders. One shared TextSectionListener binds every row and forwards
 * row clicks to this binder's onBeanClick. onHolderCreated prepares each row holder once before
 * bindItem fills the rows from section.data by position.
 */
package com.torleren.ui.v9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BeanClickListener
import com.torleren.binder.CompositeBinder
import com.torleren.component_list.databinding.ItemMainV9TextBinding
import com.torleren.component_list.databinding.ItemMainV9TextItemBinding
import com.torleren.adapter.ViewBindingHolder

abstract class MainV9TextBinder :
    CompositeBinder<V9MainSection, MainV9TextViewHolder>(),
    BeanClickListener<MainSectionBean> {

    /**
     * Reuses TextItemBinder's row binding but redirects its click to the outer binder, so
     * subclasses implement onBeanClick only once.
     */
    inner class TextSectionListener : TextItemBinder() {
        override fun onBeanClick(bean: MainSectionBean) {
            this@MainV9TextBinder.onBeanClick(bean)
        }
    }

    val sectionListener = TextSectionListener()

    override fun bindItem(holder: MainV9TextViewHolder, section: V9MainSection) {
        // Hides the first row's divider; itemHolders must hold at least one element or this index
        // throws.
        holder.itemHolders[0].binding.line.visibility = View.GONE

        var i = 0

        //绑定每个item的数据
        holder.itemHolders.forEach { itemHolder ->
            val sectionBean = section.data.getOrNull(i++)
            var shown = false
            sectionBean?.let {
                sectionListener.onBindViewHolder(itemHolder as ViewBindingHolder<MainSectionBean, ItemMainV9TextItemBinding>, it, emptyList())
                shown = true
            }
            // Set on every bind because holders are reused, so a row hidden for a short section
            // shows again for a longer one.
            itemHolder.itemView.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MainV9TextViewHolder {
        return MainV9TextViewHolder(ItemMainV9TextBinding.inflate(inflater, parent, false))
    }

    override fun onHolderCreated(holder: MainV9TextViewHolder, group: ViewGroup) {
        super.onHolderCreated(holder, group)

        // Gives each row holder the child binder's creation hook, which it would otherwise never
        // receive.
        holder.itemHolders.forEach {
            sectionListener.onViewHolderCreated(it as ViewBindingHolder<MainSectionBean, ItemMainV9TextItemBinding>, group)
        }
    }
}
