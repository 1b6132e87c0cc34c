/*
 * Binds a VideoDetailInfo into a series highlight cell: cover, title, play count and duration. Row
 * clicks come from ClickableViewBindingBinder.
 */
package app.publisher

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveSpeechsItemNewBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 系列精彩内容Item
 */
abstract class LiveSpeechItemBinder : ClickableViewBindingBinder<VideoDetailInfo, ItemLiveSpeechsItemNewBinding>(ItemLiveSpeechsItemNewBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemLiveSpeechsItemNewBinding>,
        info: VideoDetailInfo
    ) {
        holder.binding.run {
            setImageUrlOrRes(ivCover, info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            // tvName holds the play count, not a name. For viewCounter 120 the text becomes
            // "120次播放".
            tvName.text = info.viewCounter.toString()+"次播放"
            // Duration is shown as given, with no formatting.
            tvDuration.text = info.duration
        }
    }
}
