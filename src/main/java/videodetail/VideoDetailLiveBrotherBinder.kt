/*
 * Binds a related live-stream card in a video detail list and marks the card whose id equals the
 * playingId given at construction. Rounded clipping is set up once per holder. bindItem toggles
 * the playing indicator, its animation and the title color on every bind, because holders are
 * reused.
 */
package videodetail

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import androidx.core.view.isVisible
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoDetailLiveBrotherItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 直播中视频详情 相关 兄弟直播
 */
abstract class VideoDetailLiveBrotherBinder(private val playingId: Int) :
    ClickableViewBindingBinder<VideoDetailInfo, ItemVideoDetailLiveBrotherItemBinding>(
        { inflater, parent, attachToParent ->
            ItemVideoDetailLiveBrotherItemBinding.inflate(inflater, parent, attachToParent)
        }) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemVideoDetailLiveBrotherItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        with(holder.itemView) {
            // Clips the whole card to 6dp rounded corners; clipToOutline is what makes the outline
            // crop the content.
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 6f))
            clipToOutline = true
        }
        // Expects the playing container to have at least one child, and clips that first child to
        // 4dp corners.
        with(holder.binding.playing.getChildAt(0)) {
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 4f))
            clipToOutline = true
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemVideoDetailLiveBrotherItemBinding>,
        info: VideoDetailInfo
    ) = with(holder.binding) {
        cover.setImageUrlOrRes(info.cover, R.drawable.video_detail_recommend)
        duration.text = info.duration
        title.text = info.title

        val isPlaying = playingId == info.id
        playing.isVisible = isPlaying
        // Both branches are needed, because a recycled holder may still run the animation and show
        // the highlight color from an item that was playing before.
        if (isPlaying) {
            (playAnimation.drawable as? Animatable)?.start()
            title.setTextColor(0xffB57DFF.toInt())
        } else {
            (playAnimation.drawable as? Animatable)?.stop()
            title.setTextColor(0xffffffff.toInt())
        }
        // Pay-type badge rendering is delegated to CellBinders, using the vipBadge view.
        CellBinders.bindPayType(holder = holder, tvPayType = vipBadge, item = info)
    }
}
