/*
 * Notification record describing an action by the acting user, with its content, link, time and
 * the ids it refers to. method can be compared with the companion constants to tell which kind of
 * comment it concerns, and delete carries a deletion flag through DeleteMode.
 */
package com.torleren.bean.video

import androidx.databinding.ObservableBoolean
import com.torleren.bean.DeleteMode
import com.torleren.bean.IdGetter
import com.torleren.bean.user.BaseUser

/**
 * The overridden id satisfies IdGetter; delete starts false for each instance and is marked
 * transient, so serializers that honor that modifier skip it.
 */
data class NotifyComment(
    /** 信息的id */
    override var id:Int = 0,
    /** 信息内容 */
    var content: String? = null,
    /** 信息的来源标识 */
    var method:String? = null,
    /** 链接 */
    var link: String? = null,
    /** 发送时间 */
    var create_time: String? = null,
    /** 操作人信息 */
    var user: BaseUser? = null,
    /** 操作的内容  */
    var quote: String? = null,
    /** 操作数据的id */
    var quote_id:Int = 0,
    /** 视频id */
    var video_id:Int = 0
) : DeleteMode, IdGetter {

    /** 删除状态 */
    @Transient override val delete: ObservableBoolean = ObservableBoolean(false)

    /**
     * Values that method can be compared against; any other string matches neither.
     */
    companion object {
        /** 视频评论 */
        const val VIDEO_COMMENT = "comment"

        /** 视频观影团评论 */
        const val TOPIC_VIDEO_COMMENT = "topicComment"
    }
}
