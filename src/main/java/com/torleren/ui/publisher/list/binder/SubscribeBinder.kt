/*
 * Binds a row of the "我的关注" list: a publisher with a subscribe checkbox and one embedded video
 * card. A nested VideoItemBinder is reused as a helper. It wires each row's card holder in
 * onHolderCreated and binds that holder in bindItem. Its clicks are forwarded to the abstract
 * onVideoItemClick.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 我的关注列表 Binder
 */
abstract class SubscribeBinder
    : PublisherSubscribeBinder<ItemMainTabMainSubscribeBinding, SubscribeViewHolder>() {

    /** A click on the row's embedded video card. */
    abstract fun onVideoItemClick(bean: VideoDetailInfo)

    // A single helper instance serves every row; it holds no per-row state, only the click
    // forwarding.
    private val videoItemListener = object : VideoItemBinder() {
        override fun onVideoClicked(info: VideoDetailInfo) {
            this@SubscribeBinder.onVideoItemClick(info)
        }

    }

    override fun getSubscribeCheckBox(holder: SubscribeViewHolder): CheckBox = holder.binding.cbSubscribe

    override fun getCoverView(holder: SubscribeViewHolder): ImageView = holder.binding.ivCover

    override fun bindItem(holder: SubscribeViewHolder, publisher: Publisher) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(publisher.icon, R.drawable.default_head_icon)
            tvTitle.text = publisher.source_name
            // Shows followers and content count separated by a slash, for example follow 120 and
            // contentCount 35 give "120 / 35".
            tvSummary.text = "${publisher.follow} / ${publisher.contentCount}"
            cbSubscribe.apply {
                // 设置初始的订阅状态
                isChecked = publisher.isSubscribed()
                isEnabled = !publisher.isDisableUnsubscribe()
            }
            // Only the first video is bound. A null or empty list hides the card.
            includeVideo.root.visibility = View.GONE
            publisher.videos?.let { videos ->
                videos.getOrNull(0)?.let {
                    includeVideo.root.visibility = View.VISIBLE
                    // Binds the card through the helper with an empty payload list, so it is a
                    // full bind of the first video.
                    videoItemListener.onBindViewHolder(holder.videoViewHolder, it, emptyList())
                }
            }
        }
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SubscribeViewHolder =
        SubscribeViewHolder(ItemMainTabMainSubscribeBinding.inflate(inflater, parent, false))

    override fun onHolderCreated(holder: SubscribeViewHolder, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        // Runs after the superclass wiring, giving each row's card its click listener once, when
        // the holder is created.
        videoItemListener.onHolderCreated(holder.videoViewHolder, group)
    }

}
