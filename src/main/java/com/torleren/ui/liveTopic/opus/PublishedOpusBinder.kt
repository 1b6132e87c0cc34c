package com.torleren.ui.liveTopic.opus

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveTopicFeedVideo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_letmetalk.databinding.ItemMyOpusPublishedBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * One published work of the signed-in user: cover, title, topic, the author's name and the like
 * count. A tap goes to [onVideoClick].
 */
abstract class PublishedOpusBinder : ViewBindingItemBinder<LiveTopicFeedVideo, ItemMyOpusPublishedBinding>(ItemMyOpusPublishedBinding::inflate) {

    abstract fun onVideoClick(liveTopicVideo: LiveTopicFeedVideo)

    override fun bindViewBinding(holder: ViewBindingHolder<LiveTopicFeedVideo, ItemMyOpusPublishedBinding>, viewBinding: ItemMyOpusPublishedBinding, item: LiveTopicFeedVideo) {
        with(viewBinding) {
            setImageUrlOrRes(coverImage, item.cover, 0)
            titleText.text = item.title
            liveSubjectText.text = item.topic?.title
            userNameText.text = item.user?.username
            likeCounterText.text = item.likecounter ?: "0"
            root.setOnClickListener { onVideoClick(item) }
        }
    }
}
