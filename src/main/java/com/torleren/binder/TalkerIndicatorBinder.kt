/*
 * Binds a TalkerPinyin to an indicator view whose root is checkable text: the letter becomes both
 * its text and its view id, and clicks go to the subclass's onBeanClick.
 */
package com.torleren.binder

import android.graphics.Typeface
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.databinding.ItemTalkerA2zListIndicatorBinding

/**
 * 首字母索引Binder
 */
abstract class TalkerIndicatorBinder :
    ViewBindingItemBinder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>(ItemTalkerA2zListIndicatorBinding::inflate),
    BeanClickListener<TalkerPinyin> {


    override fun bindData(
        holder: ViewBindingHolder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>,
        item: TalkerPinyin
    ) {
        holder.binding.run {
            // The character's code serves as the view id, so 'A' gets id 65 and each distinct
            // letter gets a distinct id.
            root.id = item.indicatorChar.code
            root.text = item.indicatorChar.toString()
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<TalkerPinyin, ItemTalkerA2zListIndicatorBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.binding.root.run {
            // The checked letter is drawn bold, and an unchecked one goes back to normal weight.
            setOnCheckedChangeListener { _, isChecked ->
                setTypeface(null, if (isChecked) Typeface.BOLD else Typeface.NORMAL)
            }
            setOnClickListener {
                // The holder's item can be null before the first bind, and a click is then
                // ignored.
                holder.item?.let {
                    onBeanClick(it)
                }
            }
        }
    }
}
