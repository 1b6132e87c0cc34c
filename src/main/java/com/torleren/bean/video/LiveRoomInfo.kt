/*
 * Holds one live room's data, serving both the live detail page and the room itself, and is passed
 * between Android components through kotlinx.parcelize. It implements the base video, push detail
 * and chat room interfaces, which is why id, cover, url and liveToken are overrides; title comes
 * from name.
 */
package com.torleren.bean.video

import android.os.Parcelable

import com.torleren.bean.ChatRoomInfo
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.bean.user.BaseUser
import com.torleren.bean.viewBean.PushDetailInfo

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 直播详情页、直播间数据对象. 取决于 [liveToken] 是否有内容
 */
@Parcelize
data class LiveRoomInfo(
    override var id: Int = 0,
    override var cover: String? = null,
    override var url: String? = null,
    /** 1、直播中2回放中 */
    var live: Int = 0,
    /** 直播专题id */
    var topic_id: Int = 0,
    /** 1、纵向2、横向 */
    var orientation: Int = 0,
    /** 标题 */
    var name: String? = null,
    /** 直播间专用, 获取当前直播中的用户数 */
    override var liveToken: String? = null,
    /**
     * 审核状态（-2已取消-1审核失败0待审核 1已推送 3已排期），仅管理后台专用
     */
    var verify_status: String? = null,
    /**
     * 审核描述，仅管理后台专用
     */
    var verify_message: String? = null,
    /** 专题信息 */
    var topic: LiveSubject? = null,
    var topic_notify: LiveSubject? = null,
    /** 用户信息专用 */
    var user: BaseUser? = null,

    var remain_point: String? = null,
) : BaseVideoDetailInfo, Parcelable, PushDetailInfo, ChatRoomInfo {
    /**
     * Only constructor properties are parcelled, so this fixed null summary is marked to be
     * skipped.
     */
    @IgnoredOnParcel
    override val summary: String? = null

    /**
     * Title is read from name each time, so it holds no state of its own to parcel.
     */
    @IgnoredOnParcel
    override val title: String?
        get() = name

    /**
     * These are the values compared against orientation, so callers avoid bare numbers.
     */
    companion object {
        const val ORIENTATION_LAND = 2
        const val ORIENTATION_PORT = 1
    }
}
