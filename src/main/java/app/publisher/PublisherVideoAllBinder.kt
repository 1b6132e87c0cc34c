/*
 * Binds a VideoDetailInfo into the shared all-videos layout. It hides the time field and shows
 * duration and play count. A row tap is sent to the subclass through onVideoItemClick.
 */
package app.publisher

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherVideoAllBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 主播介绍全部介绍
 */
abstract class PublisherVideoAllBinder : ViewBindingItemBinder<VideoDetailInfo, ItemPublisherVideoAllBinding>(ItemPublisherVideoAllBinding::inflate) {

    /**
     * Gets the item bound to the row when it is tapped.
     */
    abstract fun onVideoItemClick(item: VideoDetailInfo)

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemPublisherVideoAllBinding>,
        info: VideoDetailInfo
    ) {
        holder.binding.run {
            setImageUrlOrRes(coverImage, info.cover, R.drawable.video_detail_recommend)
            titleText.text = info.title
            durationText.text = info.duration
            // Hidden on every bind, and nothing in this binder makes it visible again.
            timeText.visibility = View.GONE
            // Nested run on the same binding, which only sets playCountText.
            holder.binding.run {
                // For viewCounter 3500 the text reads "3500次播放".
                playCountText.text = info.viewCounter.toString()+"次播放"
            }
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemPublisherVideoAllBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        // This is set once per holder and reads holder.item at tap time, so it follows rebinds. A
        // null item does nothing.
        holder.itemView.setOnClickListener { holder.item?.let { onVideoItemClick(it) } }
    }
}
