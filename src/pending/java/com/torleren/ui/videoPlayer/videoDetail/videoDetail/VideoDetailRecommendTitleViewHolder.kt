/*
 * Wraps the four item views of a recommendation title row in holders of their own. The row holder
 * is typed for the whole list of details, while each inner holder is typed for a single detail.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.databinding.ItemVideoDetailRecommendBinding
import com.torleren.component_video.databinding.ItemVideoDetailRecommendTitleBinding

/**
 * 推荐标题项，内含四个推荐条目的 holder。
 * */
class VideoDetailRecommendTitleViewHolder(viewBinding: ItemVideoDetailRecommendTitleBinding) :
        ViewBindingHolder<List<VideoDetailInfo>, ItemVideoDetailRecommendTitleBinding>(viewBinding) {

    /**
     * Indexes 0 to 3 match the first to fourth item views. Only the first entry needs explicit
     * type arguments; the other three are inferred from the array's declared type.
     */
    val holders: Array<ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>> = arrayOf(
            ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>(viewBinding.firstItem),
            ViewBindingHolder(viewBinding.secondItem),
            ViewBindingHolder(viewBinding.thirdItem),
            ViewBindingHolder(viewBinding.fourthItem)
    )


}
