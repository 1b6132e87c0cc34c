/*
 * Binds one BaseComment to a comment row: the avatar image with a default head icon as fallback, a
 * VIP badge built from the member fields, the name, content and creation time text, and a top
 * badge. The nested inflater object is passed to the base binder's constructor, which uses it to
 * create the row's view binding.
 */
package com.torleren.ui.base.tiktok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.BaseComment
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokCommentBinding
import com.torleren.util.VipBadgeRenderer
import com.torleren.viewModel.setImageUrlOrRes

class CommentItemBinder :
    ViewBindingItemBinder<BaseComment, ItemMainTabMainTiktokCommentBinding>(CommentBindingInflater) {

    override fun bind(
        holder: ViewBindingHolder<BaseComment,ItemMainTabMainTiktokCommentBinding>,
        item: BaseComment
    ) {
        val binding = holder.binding
        binding.avatarImage.setImageUrlOrRes(item.headimgurl, R.drawable.default_head_icon)
        VipBadgeRenderer.bindBadge(binding.vipLevelText, item.mid, item.member_icon, true)
        binding.nameText.text = item.username
        binding.commentText.text = item.content
        binding.createTimeText.text = item.create_time
        // Only an is_top value of exactly 1 shows the badge. Any other value, 0 included, hides it
        // with GONE, so it takes no layout space.
        binding.topBadge.visibility = if (item.is_top == 1) View.VISIBLE else View.GONE
    }

    /**
     * A singleton function object that matches the base binder's (inflater, parent, attachToRoot)
     * factory signature, so every row is inflated through the same instance.
     */
    object CommentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemMainTabMainTiktokCommentBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): ItemMainTabMainTiktokCommentBinding {
            // attachToRoot is passed through as the caller gives it; the binder does not decide it
            // here.
            return ItemMainTabMainTiktokCommentBinding.inflate(layoutInflater, viewGroup, attachToRoot)
        }
    }

}
