/*
 * Binds a LiveDetailInfo into a live-room cell in the series header. Cover, title and begin date
 * go straight into views, while the pay-type and live-tag views are filled by CellBinders helpers.
 * The class is abstract, so a subclass must be made before it can be used.
 */
package app.publisher

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherLiveHeadItemBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 系列头部列表具体直播间
 */
abstract class LiveHeadBinder : ClickableViewBindingBinder<LiveDetailInfo, ItemPublisherLiveHeadItemBinding>(ItemPublisherLiveHeadItemBinding::inflate) {

    /**
     * The image and both texts are rewritten on every bind, so a reused holder never keeps the
     * previous item's title or date.
     */
    override fun bindItem(
        holder: ViewBindingHolder<LiveDetailInfo, ItemPublisherLiveHeadItemBinding>,
        info: LiveDetailInfo
    ) {
        holder.binding.run {
            setImageUrlOrRes(coverImage, info.cover, R.drawable.video_detail_recommend)
            titleText.text = info.title
            timeText.text = info.beginDate
            // Pay-type label goes to liveTypeTagText, and the holder is passed along with it.
            CellBinders.bindPayType(
                holder,
                liveTypeTagText, info
            )
            // Tag layout, text and image are set together from the same info.
            CellBinders.bindLiveTag(holder, liveTagLayout, liveTagText, liveImage, info)
        }
    }
}
