/*
 * Adds talkers, jump entries, comment and like counts and like state to the shared playable-video
 * contract.
 */
package com.torleren.bean

import android.os.Parcelable
import com.torleren.bean.user.Talker
import com.torleren.bean.video.BaseVideoDetailInfo
import kotlinx.parcelize.Parcelize

/**
 * 短视频：讲师、跳转入口、评论数、点赞数与点赞状态（[is_like] 1 已点赞）。
 */
interface BaseTikTokVideoInfo : BaseVideoDetailInfo, Parcelable {
    var talker: List<Talker>?
    val jumpEntry: List<JumpEntry>?
    val commentNum: String?
    var likeCount: String?
    var is_like: Int

    /**
     * Only 1 counts as liked; 0 or any other value does not.
     */
    val isLiked: Boolean
        get() = is_like == 1

    /**
     * 视频下方的跳转入口：[title] 显示文字，[page] 打开的页面链接。
     */
    @Parcelize
    data class JumpEntry(
        val title: String? = null,
        val page: String? = null,
        val content: String? = null,
    ) : Parcelable
}
