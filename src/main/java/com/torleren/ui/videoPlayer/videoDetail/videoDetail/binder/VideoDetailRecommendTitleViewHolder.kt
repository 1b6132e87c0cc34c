/*
 * Holds a title row whose data is a whole list of recommended videos, and wraps each of the four
 * recommendation item bindings embedded in its layout in a child holder that takes one video.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.RecommendVideoInfo
import com.torleren.component_video.databinding.ItemVideoDetailRecommendBinding
import com.torleren.component_video.databinding.ItemVideoDetailRecommendTitleBinding

class VideoDetailRecommendTitleViewHolder(viewBinding: ItemVideoDetailRecommendTitleBinding) :
    ViewBindingHolder<List<RecommendVideoInfo>, ItemVideoDetailRecommendTitleBinding>(viewBinding) {

    /**
     * The array index matches the binding number, 0 to 3, and the explicit type arguments on the
     * first entry let the other three infer the same data type.
     */
    val itemHolders = arrayOf(
        ViewBindingHolder<RecommendVideoInfo, ItemVideoDetailRecommendBinding>(viewBinding.recommendItem0),
        ViewBindingHolder(viewBinding.recommendItem1),
        ViewBindingHolder(viewBinding.recommendItem2),
        ViewBindingHolder(viewBinding.recommendItem3),
    )
}
