/*
 * Parcelable model for one live-event feed video, carrying stream state, author, counters, review
 * state and orientation as raw integer flags. Boolean properties read those flags as true only
 * when they equal 1. setLiked writes is_like back. The summary is stored only through setSummary.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.bean.user.BaseUser
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 直播活动详情
 */
@Parcelize
data class LiveTopicFeedVideo(

        override var id: Int = 0,
        override var cover: String? = null,
        override var url: String? = null,
        override var title: String? = null,

        var live: Int = 0,
        var online: Int = 0,

        //个人信息
        var user: BaseUser? = null,

        //视频的点赞数
        var likecounter: String? = null,
        // 视频的评论数
        var commentcounter: String? = null,

        //投稿视频-b站视频页面信息
        var page: String? = null,

        //活动信息
        var topic: LiveSubject? = null,

        var is_like: Int = 0,                // 是否点赞了
        var is_recommend: Int = 0,           //是否主推
        var review_status: Int = 0,          //审核状态
        var orientation: Int = 0,            //横屏和竖屏  1竖 2横
        var create_time: String? = null,    //发布时间
        var remain_point: String? = null,   //奖励看完余下视频的雨豆
        var room_id: Int = 0,        //房间号
)  : BaseVideoDetailInfo, Parcelable {
    /**
     * Left out of the Parcel, so a copy restored from a Parcel has a null summary until setSummary
     * is called again.
     */
    @IgnoredOnParcel
    @Transient
    private var summaryValue: String? = null
    companion object {
        /**
         * Values expected in orientation. No member here reads them.
         */
        const val ORIENTATION_PORTRAIT = 1  //列表显示1-2，竖屏视频
        const val ORIENTATION_LANDSCAPE = 2 //列表显示3，横屏视频

        /**
         * Values expected in review_status. No property here interprets them.
         */
        const val REVIEWING = 0     //审核中
        const val REVIEW_SUCCESS = 1     //审核通过
        const val REVIEW_NONE = 2    //  审核失败
    }

    /**
     * 是否点赞
     */
    val isLiked :Boolean
        get() = is_like == 1

    /**
     * Stores 1 or 0, so after this call isLiked matches the argument. A constructor value such as
     * 2 still reads as not liked.
     */
    fun setLiked(isLiked: Boolean) {
        is_like = if (isLiked) 1 else 0
    }

    /**
     * 是否直播中 0未开播 1直播中
     */
    val isLiving: Boolean
        get() = live == 1

    /**
     * 是否主推 （在投稿视频列表中展示）
     */
    val isRecommend: Boolean
        get() = is_recommend == 1

    override val summary: String? get() = summaryValue

    fun setSummary(summary: String?) {
        this.summaryValue = summary
    }
}
