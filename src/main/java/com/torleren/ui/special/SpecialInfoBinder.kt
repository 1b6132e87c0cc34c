/*
 * Binds a SpecialInfo into a topic card showing its cover, formatted video count, title and
 * summary. A click on the row goes through the companion onItemClick. That method passes the bound
 * item, plus the cover, title and count views as sharedElements, to the abstract
 * onSpecialItemClick.
 */
package com.torleren.ui.special

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.SpecialInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSpecialBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class SpecialInfoBinder :
    ViewBindingItemBinder<SpecialInfo, ItemSpecialBinding>(ItemSpecialBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<SpecialInfo, ItemSpecialBinding>, item: SpecialInfo) {
        val binding = holder.binding
        binding.cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        binding.videoCount.text = holder.getStringWithNullableArgs(R.string.tabMain_liveSubject_videoCount, item.counter)
        binding.title.text = item.title
        binding.summary.text = item.summary
    }

    override fun onHolderCreated(holder: ViewBindingHolder<SpecialInfo, ItemSpecialBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // The listener is attached once, when the holder is created. It reads holder.item at click
        // time, so a recycled holder reports whichever item is currently bound to it.
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
    }

    abstract fun onSpecialItemClick(item: SpecialInfo, vararg sharedElements: View)

    companion object {

        fun onItemClick(
            holder: ViewBindingHolder<SpecialInfo, ItemSpecialBinding>,
            binder: SpecialInfoBinder,
            view: View
        ) {
            // A click that arrives before any item is bound does nothing.
            holder.item?.let {
                binder.onSpecialItemClick(
                    it, holder.binding.cover, holder.binding.title, holder.binding.videoCount
                )
            }
        }
    }
}
