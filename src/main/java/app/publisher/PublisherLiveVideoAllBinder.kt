/*
 * Binds a LiveDetailInfo into the all-videos cell layout, filling cover, title, begin date and
 * view counter.
 */
package app.publisher

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherVideoAllBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 系列介绍全部介绍
 */
abstract class PublisherLiveVideoAllBinder : ClickableViewBindingBinder<LiveDetailInfo, ItemPublisherVideoAllBinding>(ItemPublisherVideoAllBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<LiveDetailInfo, ItemPublisherVideoAllBinding>,
        info: LiveDetailInfo
    ) {
        holder.binding.run {
            setImageUrlOrRes(coverImage, info.cover, R.drawable.video_detail_recommend)
            titleText.text = info.title
            timeText.text = info.beginDate
            // viewcounter is put in as-is, with no "次播放" suffix as in PublisherVideoAllBinder.
            playCountText.text = info.viewcounter
        }
    }
}
