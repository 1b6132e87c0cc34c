/*
 * Binds one VideoCommentDetail into an ItemMyCommentBinding row, showing the logged-in user's
 * avatar and name beside the comment's text, cover, title and creation time. The user is read from
 * UserHolder once, when the binder is built, so every row shows that same user. Click listeners
 * are attached once per view holder and read the holder's current item only when tapped, then pass
 * it to the abstract callbacks a subclass supplies.
 */
package com.torleren.ui.messages

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.User
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMyCommentBinding
import com.torleren.module.UserHolder
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 我的留言项
 */
abstract class MyCommentBinder(userHolder: UserHolder) : ViewBindingItemBinder<VideoCommentDetail, ItemMyCommentBinding>(
    ItemMyCommentBinding::inflate
) {

    abstract fun onCommentClick(detail: VideoCommentDetail)
    abstract fun onCommentLongClick(item: VideoCommentDetail): Boolean

    companion object {
        /**
         * Does nothing while the holder has no item bound.
         */
        private fun ViewBindingHolder<VideoCommentDetail, ItemMyCommentBinding>.handleClick(
            binder: MyCommentBinder,
            ignore: View
        ) = item?.let { binder.onCommentClick(it) }

        /**
         * Returns false when no item is bound, so the long press is not consumed.
         */
        private fun ViewBindingHolder<VideoCommentDetail, ItemMyCommentBinding>.handleLongClick(
            binder: MyCommentBinder,
            ignore: View
        ) = item?.let { binder.onCommentLongClick(it) } ?: false
    }

    /**
     * Captured at construction; a later login or logout is not seen until a new binder is created.
     */
    val user: User? = userHolder.currentUser

    override fun bindItem(
        holder: ViewBindingHolder<VideoCommentDetail, ItemMyCommentBinding>,
        detail: VideoCommentDetail,
    ) = holder.binding.run {
        ivIcon.setImageUrlOrRes(user?.headimgurl, R.drawable.default_head_icon)
        tvName.text = user?.username

        tvContent.text = detail.content
        ivCommentCover.setImageUrlOrRes(detail.cover, R.drawable.video_detail_recommend)
        tvCommentTitle.text = detail.title

        tvCreateTime.text = detail.create_time

        // Makes the block's result Unit explicitly, which is what the expression-bodied override
        // returns.
        Unit
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoCommentDetail, ItemMyCommentBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // Registered here rather than in bindItem so rebinding never adds listeners; a tap counts
        // only on llReference, while a long press works anywhere on the row.
        holder.binding.llReference.setOnClickListener { holder.handleClick(this, it) }
        holder.itemView.setOnLongClickListener { holder.handleLongClick(this, it) }
    }

}
