/*
 * Recommended item for the video playback page, with two fields read from snake_case JSON names.
 * Every constructor parameter has a default, so the class also has a no-argument constructor.
 * payType and category_tags satisfy the two implemented interfaces, and toVideoInfo builds a
 * VideoDetailInfo from it.
 */
package com.torleren.bean.video

import com.google.gson.annotations.SerializedName
import com.torleren.bean.CategoryTagDetailInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.user.Talker

/**
 * 视频播放页推荐
 *
 */
data class RecommendVideoInfo(
    val cover: String = "",
    val duration: String = "",
    val id: Int = 0,
    val talker: Talker? = null,
    @SerializedName("viewcounter")
    val viewCounter: String? = null,
    val title: String = "",
    @SerializedName("pay_type")
    override val payType: Int = 0,
    override val category_tags: List<MainRecommendDomain>? = null,
    val orientation_type: Int = 0,
    val page_h5: String? = null
) : PayTypeInterface, CategoryTagDetailInterface {

    /**
     * Only id, orientation_type and page_h5 are copied; every other VideoDetailInfo parameter
     * takes its constructor default.
     */
    fun toVideoInfo(): VideoDetailInfo {
        return VideoDetailInfo(
            id = id,
            orientation_type = orientation_type,
            page_h5 = page_h5
        )
    }
}
