/*
 * Speech bean implementing the playable contract; most fields are nullable with defaults.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.torleren.bean.user.LiveSpeechTalker
import kotlinx.parcelize.Parcelize

/**
 * 讲座（演讲/路演）信息。
 * [action] 同直播场次："timing" 预约，"live" 直播中，"record" 录播；
 * [is_scene] 1 为现场活动，[on_sale] 1 为仅售票，此时显示报名人数[enrollment]，否则显示[num]。
 */
@Parcelize
data class LiveSpeechInfo(
    override var id: Int = 0,
    override var cover: String? = null,
    override var title: String? = null,
    override var summary: String? = null,
    override val url: String? = null,
    val action: String? = null,
    var times: String? = null,
    val num: String? = null,
    val enrollment: String? = null,
    val is_scene: Int = 0,
    val on_sale: Int = 0,
    /** 金句短视频 */
    var video_j: List<TikTokVideoInfo>? = null,
    /** 开始时间 */
    var start_time: String? = null,
    /** 演讲人数 */
    val talkerNum: Int = 0,
    /** 演讲人视频总数 */
    val videoNum: Int = 0,
    /** 演讲人与其视频 */
    val talkers: List<LiveSpeechTalker>? = null,
) : BaseVideoDetailInfo, Parcelable {

    /**
     * Only 1 counts; the default 0 gives false.
     */
    val isScene: Boolean
        get() = is_scene == 1

    /**
     * Only 1 counts; the default 0 gives false.
     */
    val isOnlySale: Boolean
        get() = on_sale == 1
}
