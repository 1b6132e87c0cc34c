/*
 * Concrete publisher row with cover, name, slogan and subscribe checkbox;
 * RecommendPublisherIndexAdapter assigns it to each publisher. It hands the base class the
 * checkbox and cover from its binding. hasMinMargin can drop the end padding once per holder.
 * bindItem sets the checkbox state on each bind, and the base class's check listener turns that
 * state into the matching text and icon.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeWaitBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 作者列表条目 Binder
 *
 * @param hasMinMargin 为true时去掉条目结束端的padding
 */
abstract class PublisherWaitBinder(private val hasMinMargin: Boolean) :
    PublisherSubscribeBinder<ItemMainTabMainSubscribeWaitBinding, ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>>() {

    override fun getSubscribeCheckBox(holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>): CheckBox = holder.binding.subscribeCheckBox

    override fun getCoverView(holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>): ImageView = holder.binding.cover

    override fun onHolderCreated(holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        if (hasMinMargin) {
            // Keeps start, top and bottom padding and sets only the end padding to zero; this
            // happens once, when the holder is created.
            holder.binding.root.setPaddingRelative(holder.binding.root.paddingStart, holder.binding.root.paddingTop, 0, holder.binding.root.paddingBottom)
        }
    }

    override fun bindItem(holder: ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding>, publisher: Publisher) {
        holder.binding.apply {
            cover.setImageUrlOrRes(publisher.icon, R.drawable.default_head_icon)
            title.text = publisher.source_name
            summary.text = publisher.slogan
            subscribeCheckBox.apply {
                // 设置初始的订阅状态
                isChecked = publisher.isSubscribed()
                // The checkbox is disabled for publishers whose unsubscribe is disabled, matching
                // the guard in the click listener.
                isEnabled = !publisher.isDisableUnsubscribe()
            }
        }
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBindingHolder<Publisher, ItemMainTabMainSubscribeWaitBinding> =
        ViewBindingHolder(ItemMainTabMainSubscribeWaitBinding.inflate(inflater, parent, false))

}
