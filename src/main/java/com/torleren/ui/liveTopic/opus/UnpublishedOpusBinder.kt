package com.torleren.ui.liveTopic.opus

import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveTopicFeedVideo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_letmetalk.databinding.ItemMyOpusUnpublishedBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * One unpublished work of the signed-in user: cover, title and topic; the review mark shows while
 * it is under review, the failed mark when the review refused it. A tap goes to [onVideoClick].
 */
abstract class UnpublishedOpusBinder : ViewBindingItemBinder<LiveTopicFeedVideo, ItemMyOpusUnpublishedBinding>(ItemMyOpusUnpublishedBinding::inflate) {

    abstract fun onVideoClick(liveTopicVideo: LiveTopicFeedVideo)

    override fun bindViewBinding(holder: ViewBindingHolder<LiveTopicFeedVideo, ItemMyOpusUnpublishedBinding>, viewBinding: ItemMyOpusUnpublishedBinding, item: LiveTopicFeedVideo) {
        with(viewBinding) {
            setImageUrlOrRes(coverImage, item.cover, 0)
            titleText.text = item.title
            topicText.text = item.topic?.title
            reviewStatusIcon.visibility = if (item.review_status == LiveTopicFeedVideo.REVIEWING) View.VISIBLE else View.GONE
            failedIcon.visibility = if (item.review_status == LiveTopicFeedVideo.REVIEW_NONE) View.VISIBLE else View.GONE
            root.setOnClickListener { onVideoClick(item) }
        }
    }
}
