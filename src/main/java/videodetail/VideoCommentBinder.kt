/*
 * Renders one video comment row: avatar, VIP badge, text, pin marker, quoted comment and time.
 * Reply and delete taps go to the subclass callbacks. Listeners are attached once per holder and
 * read holder.item at tap time, so a recycled holder reports whichever comment it currently shows.
 */
package videodetail

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoCommentBinding
import com.torleren.util.VipBadgeRenderer
import com.torleren.viewModel.setImageUrlOrRes
import quote.QuoteFormatter

/**
 * 评论Binder
 */
abstract class VideoCommentBinder : ViewBindingItemBinder<VideoCommentDetail, ItemVideoCommentBinding>(
    { inflater, parent, attachToParent ->
        ItemVideoCommentBinding.inflate(inflater, parent, attachToParent)
    }
) {

    override fun bindItem(
        holder: ViewBindingHolder<VideoCommentDetail, ItemVideoCommentBinding>,
        item: VideoCommentDetail
    ) {
        val binding = holder.binding
        binding.headerImg.setImageUrlOrRes(item.headimgurl, R.drawable.default_head_icon)
        VipBadgeRenderer.bindBadge(holder.binding.vipLevel, item.mid, item.member_icon, true)
        binding.title.text = item.username
        binding.content.text = item.content
        // Only is_top equal to 1 shows the pin marker; any other value hides it.
        binding.top.isVisible = item.is_top == 1
        binding.commentEx.run {
            // The quote view is hidden when there is no quote, but formatQuote is still called
            // with null.
            isVisible = item.quote != null
            text = QuoteFormatter.formatQuote(item.quote)
        }
        binding.time.text = item.create_time
        // Delete is offered only when isMySelf reports the comment as the user's own.
        binding.delete.isVisible = item.isMySelf()

    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoCommentDetail, ItemVideoCommentBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.binding.reply.setOnClickListener {
            // If no item is bound yet, the tap does nothing.
            holder.item?.let(this::onReplyClick)
        }
        holder.binding.delete.setOnClickListener {
            holder.item?.let(this::onDeleteClick)
        }
    }

    abstract fun onReplyClick(item: VideoCommentDetail)

    abstract fun onDeleteClick(item: VideoCommentDetail)

}
