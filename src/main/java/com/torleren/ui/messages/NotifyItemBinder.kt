/*
 * Binds system notification rows that can enter a delete mode, showing the icon, an optional main
 * title, the message, an optional media reference, an optional action button and the time. The
 * action button and the reference area both route to onItemClicked, and both stop being clickable
 * while delete mode is on.
 */
package com.torleren.ui.messages

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.Notification
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMsgNotifyBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 消息中心 -> 通知 Binder
 */
abstract class NotifyItemBinder(deleteMode: ObservableBoolean) : DeleteModeBinder<Notification, ItemMsgNotifyBinding>(deleteMode, ItemMsgNotifyBinding::inflate) {

    override fun setupBinding(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>, payload: Boolean) {
        super.setupBinding(holder, payload)
        val isDeleteMode = deleteMode.get()
        val binding = holder.binding
        binding.llReference.isClickable = !isDeleteMode// 如果是删除模式，引用容器不允许点击。
        // The value is refreshed on each setupBinding, so a delete-mode toggle applies when the
        // rows are rebound.
        binding.tvMore.isClickable = !isDeleteMode// more按钮，同样的。
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // Both listeners read holder.item at click time and do nothing when it is null.
        holder.binding.tvMore.setOnClickListener { v -> holder.item?.let { onItemClicked(it) } }
        holder.binding.llReference.setOnClickListener { v -> holder.item?.let { onItemClicked(it) } }
    }

    override val ViewBindingHolder<Notification, ItemMsgNotifyBinding>.cbDelete: CheckBox
        get() = binding.cbDelete

    override fun bindItem(holder: ViewBindingHolder<Notification, ItemMsgNotifyBinding>, item: Notification) {

        val binding = holder.binding

        binding.ivIcon.setImageUrlOrRes(item.icon, R.mipmap.ic_launcher)
        binding.tvTitle.run {
            text = item.main_title
            // The title is hidden when main_title is null or empty.
            isVisible = !item.main_title.isNullOrEmpty()//没有主标题隐藏主标题。
        }

        binding.tvContent.text = item.message
        // With no media the reference row is gone from the layout. The cover and title below are
        // still set, falling back to the default drawable and null text.
        binding.llReference.isVisible= item.media != null//没有引用内容隐藏引用容器。

        binding.ivMsgNotifyRefCover.setImageUrlOrRes(item.media?.image, R.drawable.video_detail_recommend)
        binding.tvMsgNotifyRefTitle.text = item.media?.title

        binding.tvMore.run {
            text = item.btn
            // Invisible rather than gone, so an empty or null btn still reserves the button's
            // space in the row.
            isInvisible = item.btn.isNullOrEmpty()//没有功能按钮，显示InVisible
        }

        binding.tvCreateTimeValue.text = item.create_time
    }

    /**
     * 点击了引用区域或功能按钮
     */
    abstract override fun onItemClicked(item: Notification)
}
