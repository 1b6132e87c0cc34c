/*
 * Tells a list diff that two VideoCommentDetail entries are the same item when their comment_id
 * values are equal.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.video.VideoCommentDetail

/**
 * 留言列表的 diff callback: comment_id 作为唯一标识
 */
class VideoCommentDiffCallback(oldList: List<VideoCommentDetail>, newList: List<VideoCommentDetail>) :
    BaseDiffCallback<VideoCommentDetail>(oldList, newList) {
    /**
     * Safe calls make two null items compare as the same, and also a null item and one whose
     * comment_id is null.
     */
    override fun areItemsTheSame(oldItem: VideoCommentDetail?, newItem: VideoCommentDetail?): Boolean =
        oldItem?.comment_id == newItem?.comment_id
}
