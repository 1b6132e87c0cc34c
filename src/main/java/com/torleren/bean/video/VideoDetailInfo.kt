/*
 * Holds one video's details as read from JSON by Gson, where several counters accept alternate key
 * names, and passed between Android components as a Parcelable. Favorite and like flags are stored
 * as 1/0 integers behind boolean accessors. Pay type and whether playback is allowed are both
 * derived from the optional payment info.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.VipStatusObject
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import kotlinx.parcelize.Parcelize

/**
 * 视频详情
 */
@Parcelize
data class VideoDetailInfo(
        /** id */
        override var id: Int = 0,
        /** 封面 */
        override val cover: String? = null,
        /** 地址 */
        override val url: String? = null,
        /** 标题 */
        override val title: String? = null,
        /** 简介 */
        override val summary: String? = null,
        /** 视频地址 */
        val video_url: VideoResolution? = null,
        /** 修改时间 */
        val update_time: String? = null,
        /** 创建时间 */
        val create_time: String? = null,
        /** 当前视频类型 1直播 2视频 */
        val type: Int = 0,
        /** 资源类型，3搜狐 */
        val source_id: Int = -1,
        /** 音频 */
        val mp3: String? = null,
        /** 嘉宾列表 */
        val talker: List<Talker>? = null,
        /** 发布者信息 */
        val publisher: Publisher? = null,
        /** 时长 */
        val duration: String? = null,
        /** 评论数 */
        @SerializedName("commentcounter")
        val commentCounter: String? = null,
        /** 收藏数 */
        @SerializedName("favoritecounter")
        var favoriteCounter: String? = null,
        /** 点赞数 */
        @SerializedName(value = "like_count", alternate = ["like_num"])
        var likeCount: String? = null,
        /** 转发次数 */
        @SerializedName("sharecounter")
        var shareCounter: String? = null,
        /** 观看次数 */
        @SerializedName(value = "viewcounter", alternate = ["play_count", "play_num", "views_number"])
        val viewCounter: String? = null,
        /** 文件id */
        val paper_id: String? = null,
        /** 是否收藏 1收藏 0未收藏 */
        private var is_favorite: Int = 0,
        /** Is like. */
        private var is_like: Int = 0,
        /** Vip status int. */
        override var vipstatus: Int = 0,
        /** 视频方向 */
        val orientation_type: Int = 0,
        /** H5链接 */
        val page_h5: String? = null,
        /** 附属语音对象 */
        var speechData: VideoParentLiveSpeechInfo? = null,
        /** 所属语音的源头视频对象 */
        var sourceVideoData: VideoParentLiveSpeechInfo? = null,
        /** 付费信息 */
        val video_payment: LivePayInfo? = null,
        /** ppt */
        val ppt: List<PptInfo>? = null,
        val ppt_url : String? = null,
        /** 文章地址 */
        val paper_url: String? = null
): BaseVideoDetailInfo, Parcelable, VipStatusObject, PayTypeInterface {

    /** 广告页条件与广告页信息 */
    var header_ad: HeaderAd? = null
        // The private setter means outside code can only read these body properties; Gson fills
        // them by reflection during parsing.
        private set
    /** 广告 */
    var advertising: Advertising? = null
        private set
    // Parcelize writes only constructor properties, so header_ad, advertising and recommend come
    // back null after the object crosses a Parcel.
    var recommend: List<RecommendVideoInfo>? = null
        private set

    // With no payment info the pay type falls back to 0.
    override val payType: Int get() = video_payment?.pay_type ?: 0

    // A null payment info counts as not needing payment, so playback is allowed; otherwise the
    // result is the negation of needPay, given current VIP validity and false.
    fun isAllowPlay() = !(video_payment?.needPay(isVipValid(), false) ?: false)

    // Only exactly 1 counts as favorited; 0, 2 or any other value reads as false.
    val isFavorite: Boolean get() = is_favorite == 1

    fun setIsFavorite(isFavorite: Boolean) {
        is_favorite = if (isFavorite) 1 else 0
    }

    // is_like is written here and serialized, but the class has no boolean getter for it.
    fun setIsLike(isLike: Boolean) {
        is_like = if (isLike) 1 else 0
    }

    // These values match the codes documented on type and source_id.
    companion object {
        const val TYPE_LIVING = 1
        const val TYPE_VIDEO = 2
        const val SOURCE_SOHU = 3
    }
}
