/*
 * Binds comment notification rows that can enter a delete mode, showing the avatar, name, content,
 * quoted title and time. It sizes the quoted cover by the comment method. While delete mode is on,
 * the reply button and the reference area stop being clickable. Clicks go to two abstract
 * callbacks that the subclass supplies.
 */
package com.torleren.ui.messages

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.NotifyComment
import com.torleren.binder.DeleteModeBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMsgCommentBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class NotifyCommentBinder(deleteMode: ObservableBoolean) : DeleteModeBinder<NotifyComment, ItemMsgCommentBinding>(deleteMode, ItemMsgCommentBinding::inflate) {

    override fun setupBinding(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>, payload: Boolean) {
        super.setupBinding(holder, payload)
        val isDeleteMode = deleteMode.get()
        val binding = holder.binding
        // This is re-evaluated on every setupBinding, so a delete-mode toggle takes effect once
        // the rows are rebound.
        binding.llReference.isClickable = !isDeleteMode// 如果是删除模式，引用容器不允许点击。
        binding.tvMsgNotifyReply.isClickable = !isDeleteMode// 回复按钮，同样的。
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // The listeners are set once per holder and read holder.item at click time, so a recycled
        // holder reports its current item. A null item is ignored.
        holder.binding.tvMsgNotifyReply.setOnClickListener { v -> holder.item?.let { onContentClick(it) } }
        // The reference area goes to onActionClick, while the reply button above goes to
        // onContentClick.
        holder.binding.llReference.setOnClickListener { v -> holder.item?.let { onActionClick(it) } }
    }

    override val ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>.cbDelete: CheckBox
        get() = binding.cbDelete

    override fun bindItem(holder: ViewBindingHolder<NotifyComment, ItemMsgCommentBinding>, item: NotifyComment) {

        val binding = holder.binding

        binding.ivIcon.setImageUrlOrRes(item.user?.headimgurl, R.drawable.default_head_icon)

        binding.tvName.text = item.user?.username

        binding.tvContent.text = item.content

        val ivMsgNotifyRefCover = binding.ivMsgNotifyRefCover
        // Topic comments get a 52dp cover and video comments a 96dp cover, compared ignoring case.
        // Any other method leaves whatever width the recycled view's layout params already hold.
        if ("topicComment".equals(item.method, ignoreCase = true)) {// 话题评论
            ivMsgNotifyRefCover.layoutParams.width = DensityUtils.dp2px(holder.context, 52f)
        } else if ("comment".equals(item.method, ignoreCase = true)) {// 视频评论
            ivMsgNotifyRefCover.layoutParams.width = DensityUtils.dp2px(holder.context, 96f)
        }

        binding.tvMsgNotifyRefTitle.text = item.quote
        binding.tvCreateTimeValue.text = item.create_time
    }

    /**
     * 点击了引用区域
     */
    abstract fun onActionClick(comment: NotifyComment)

    /**
     * 点击了回复按钮
     */
    abstract fun onContentClick(comment: NotifyComment)
}
