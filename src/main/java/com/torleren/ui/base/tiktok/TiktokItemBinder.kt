/*
 * Abstract binder for a video feed item. It shows the cover, the title, a talker area for one or
 * for several talkers, up to two jump-entry buttons, the comment count and the like state. Click
 * listeners are attached once per holder in onHolderCreated and read holder.item at tap time, so
 * each tap acts on whatever item the holder currently shows. bindItem only sets view state.
 * Subclasses supply every action through the abstract hooks, and the like flow runs through
 * checkLoginThen before the like state is redrawn.
 */
package com.torleren.ui.base.tiktok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.talker.bindTalkers
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.user.Talker
import com.torleren.binder.BaseBinder
import com.torleren.component_tiktok.R
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class TiktokItemBinder<TikTokVideoInfo : BaseTikTokVideoInfo> :
    BaseBinder<TikTokVideoInfo, TiktokViewHolder<TikTokVideoInfo>>() {

    /**
     * Used by both bindItem and the like callback, so a fresh bind and a post-like refresh draw
     * the count and checked state the same way.
     */
    private fun bindLikeState(holder: ViewBindingHolder<TikTokVideoInfo, ItemMainTabMainTiktokBinding>, item: TikTokVideoInfo) {
        val binding = holder.binding
        binding.likeCheckBox.text = item.likeCount
        binding.likeCheckBox.isChecked = item.isLiked
    }

    override fun inflateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TiktokViewHolder<TikTokVideoInfo> {
        return TiktokViewHolder(ItemMainTabMainTiktokBinding.inflate(inflater, parent, false))
    }

    /**
     * Listeners are set here rather than in bindItem, so each view gets one listener for the
     * holder's lifetime. Each one guards with holder.item?.let, so a tap on a holder that has no
     * item yet does nothing.
     */
    override fun onHolderCreated(holder: TiktokViewHolder<TikTokVideoInfo>, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        val binder = this
        val binding = holder.binding
        // A tap on the comment count calls onCommentsClick, and a tap on the share text calls
        // onShareClick. Both pass playImage along.
        holder.binding.commentsText.setOnClickListener {
            holder.item?.let {
                binder.onCommentsClick(it, binding.playImage)
            }
        }
        holder.binding.shareText.setOnClickListener {
            holder.item?.let {
                binder.onShareClick(it, binding.playImage)
            }
        }
        holder.binding.playImage.setOnClickListener {
            holder.item?.let {
                binder.onVideoLayoutClick(it, holder)
            }
        }
        // A tap on the whole item runs onItemClicked first, then forces the play image visible.
        binding.root.setOnClickListener {
            holder.item?.let {
                binder.onItemClicked(it)
                binding.playImage.visibility = View.VISIBLE
            }
        }
        // The checked state is written back from item.isLiked only when checkLoginThen invokes the
        // callback.
        holder.binding.likeCheckBox.setOnClickListener {
            holder.item?.let { item ->
                binder.checkLoginThen(item) {
                    // 回调时条目可能已被复用，仅在仍是同一条目时直接刷新点赞状态
                    if (holder.item == item) {
                        bindLikeState(holder, item)
                    } else {
                        // The holder now shows a different item, so the liked item's position is
                        // looked up by equality in the adapter's list. For example, indexOf
                        // returning 5 leads to notifyItemChanged(5), which rebinds that row. A
                        // result of -1 means the item is no longer listed and is skipped.
                        binder.adapter.items.indexOf(item).takeIf { it >= 0 }?.let { binder.adapter.notifyItemChanged(it) }
                    }
                }
            }
        }
        holder.binding.talkerInclude.root.setOnClickListener {
            holder.item?.let {
                // The single-talker area only ever opens the first talker, even if the list holds
                // more.
                it.talker?.firstOrNull()?.let { talker ->
                    binder.onTalkerClicked(talker)
                }
            }
        }
        holder.binding.talkersInclude.root.setOnClickListener {
            holder.item?.let {
                // The group area hands over the whole talker list.
                it.talker?.let { talkers ->
                    binder.onTalkersClicked(talkers)
                }
            }
        }
        holder.binding.fullVideoText.setOnClickListener {
            holder.item?.let {
                // fullVideoText maps to jumpEntry index 0 and fullCourseText to index 1, matching
                // bindItem. getOrNull makes a missing index a no-op.
                it.jumpEntry?.getOrNull(0)?.let { jumpEntry ->
                    binder.onJumpEntryClicked(jumpEntry)
                }
            }
        }
        holder.binding.fullCourseText.setOnClickListener {
            holder.item?.let {
                it.jumpEntry?.getOrNull(1)?.let { jumpEntry ->
                    binder.onJumpEntryClicked(jumpEntry)
                }
            }
        }
    }

    override fun bindItem(
        holder: TiktokViewHolder<TikTokVideoInfo>, item: TikTokVideoInfo
    ) {
        val binding = holder.binding
        binding.coverImage.setImageUrlOrRes(item.cover, R.drawable.tiktok_recommend)
        binding.titleText.text = item.title
        // 讲师信息 讲师讲师团区域设置
        val talker = item.talker
        // With no talkers, both areas are hidden and the jump buttons' bottom constraints are left
        // as the previous binding set them.
        if (talker.isNullOrEmpty()) {
            binding.talkerInclude.root.visibility = View.GONE
            binding.talkersInclude.root.visibility = View.GONE
        } else {
            // Exactly one talker uses the single layout; two or more use the group layout below.
            if (talker.size == 1) {
                binding.talkerInclude.root.visibility = View.VISIBLE
                binding.talkersInclude.root.visibility = View.GONE
                talker[0].run {
                    val include = binding.talkerInclude
                    include.avatarImage.setImageUrlOrRes(icon, R.drawable.default_head_icon)
                    // A null or empty talker name falls back to the app name string.
                    include.nameText.text = if (this.name.isNullOrEmpty()) holder.getStringWithNullableArgs(R.string.app_name) else this.name
                    val summaryText = include.summaryText
                    summaryText.text = brief
                    summaryText.visibility = if (brief.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                binding.fullVideoText.apply {
                    // The buttons are anchored above the visible talker area. Reassigning
                    // layoutParams makes the view apply the changed constraint.
                    val lp = (layoutParams as ConstraintLayout.LayoutParams)
                    lp.bottomToTop = binding.talkerInclude.root.id // 设置上
                    layoutParams = lp
                }
                binding.fullCourseText.apply {
                    val lp = (layoutParams as ConstraintLayout.LayoutParams)
                    lp.bottomToTop = binding.talkerInclude.root.id // 设置上
                    layoutParams = lp
                }
            } else {
                binding.talkerInclude.root.visibility = View.GONE
                binding.talkersInclude.root.visibility = View.VISIBLE
                binding.talkersInclude.run {
                    // The four cover image views are handed to bindTalkers together with the name
                    // and summary views.
                    bindTalkers(
                        holder.context,
                        root,
                        talker,
                        arrayOf(cover0Image, cover1Image, cover2Image, cover3Image),
                        nameText,
                        briefSummaryText
                    )
                }
                binding.fullVideoText.apply {
                    val lp = (layoutParams as ConstraintLayout.LayoutParams)
                    lp.bottomToTop = binding.talkersInclude.root.id // 设置上
                    layoutParams = lp
                }
                binding.fullCourseText.apply {
                    val lp = (layoutParams as ConstraintLayout.LayoutParams)
                    lp.bottomToTop = binding.talkersInclude.root.id // 设置上
                    layoutParams = lp
                }
            }
        }
        // 分集成片 分集 按钮显示
        binding.fullVideoText.let {
            // For example, a jumpEntry list of size 1 shows fullVideoText with that entry's title
            // and hides fullCourseText.
            val jumpEntry = item.jumpEntry?.getOrNull(0)
            it.visibility = if (jumpEntry != null) View.VISIBLE else View.GONE
            it.text = jumpEntry?.title
        }
        binding.fullCourseText.let {
            val jumpEntry = item.jumpEntry?.getOrNull(1)
            it.visibility = if (jumpEntry != null) View.VISIBLE else View.GONE
            it.text = jumpEntry?.title
        }
        binding.commentsText.text = item.commentNum
        // 点赞
        bindLikeState(holder, item)
    }

    /**
     * Hooks for subclasses. onCommentsClick and onShareClick both receive playImage; onShareClick
     * takes it typed as ImageView.
     */
    abstract fun onCommentsClick(item: TikTokVideoInfo, play: View)
    abstract fun onShareClick(item: TikTokVideoInfo, play: ImageView)
    /**
     * Receives the action to run, which redraws the like state. This binder never calls it
     * directly, so whether and when it runs is up to the subclass.
     */
    abstract fun checkLoginThen(item: TikTokVideoInfo, callback: () -> Unit)
    abstract fun onTalkerClicked(talker: Talker)
    abstract fun onTalkersClicked(talkers: List<Talker>)
    abstract fun onJumpEntryClicked(jumpEntry: BaseTikTokVideoInfo.JumpEntry)
    abstract fun onVideoLayoutClick(item: TikTokVideoInfo, holder: TiktokViewHolder<TikTokVideoInfo>)
    abstract fun onItemClicked(item: TikTokVideoInfo)
}
