/*
 * Binds an advertising entry shown among video comments. It reuses the comment item's avatar and
 * username and reads the text and button label from its advertising part.
 */
package videodetail

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoCommentAdvertisingBinding
import com.torleren.viewModel.setImageUrlOrRes

/** 评论区广告绑定器  */
abstract class VideoCommentAdvertisingBinder : ClickableViewBindingBinder<VideoCommentDetail, ItemVideoCommentAdvertisingBinding>({ inflater, parent, attachToParent ->
    ItemVideoCommentAdvertisingBinding.inflate(inflater, parent, attachToParent)
}) {
    override fun bindItem(
        holder: ViewBindingHolder<VideoCommentDetail, ItemVideoCommentAdvertisingBinding>,
        item: VideoCommentDetail
    ) {

        holder.binding.headerImg.setImageUrlOrRes(item.headimgurl, R.drawable.default_head_icon)
        holder.binding.title.text = item.username
        // When advertising is absent, both texts are set to null and the views show empty.
        holder.binding.content.text = item.advertising?.content
        holder.binding.adGo.text = item.advertising?.button
    }
}
