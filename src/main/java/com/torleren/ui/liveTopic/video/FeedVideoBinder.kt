package com.torleren.ui.liveTopic.video

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveTopicFeedVideo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_letmetalk.databinding.ItemLiveTopicFeedBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * One video of a topic's feed: cover, title, the author's name and the like count; the recommend
 * mark shows for videos the topic recommends. A tap goes to [onFeedVideoClick].
 */
abstract class FeedVideoBinder : ViewBindingItemBinder<LiveTopicFeedVideo, ItemLiveTopicFeedBinding>(ItemLiveTopicFeedBinding::inflate) {

    abstract fun onFeedVideoClick(item: LiveTopicFeedVideo)

    override fun bindViewBinding(holder: ViewBindingHolder<LiveTopicFeedVideo, ItemLiveTopicFeedBinding>, viewBinding: ItemLiveTopicFeedBinding, item: LiveTopicFeedVideo) {
        with(viewBinding) {
            setImageUrlOrRes(coverImage, item.cover, 0)
            titleText.text = item.title
            nameText.text = item.user?.username
            likeCounterText.text = item.likecounter ?: "0"
            recommendIcon.visibility = if (item.is_recommend == 1) android.view.View.VISIBLE else android.view.View.GONE
            root.setOnClickListener { onFeedVideoClick(item) }
        }
    }
}
