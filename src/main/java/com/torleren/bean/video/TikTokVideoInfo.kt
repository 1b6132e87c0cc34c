/*
 * Holds one video's data as Gson reads it from JSON, fills the members of BaseVideoDetailInfo and
 * BaseTikTokVideoInfo, and can be passed between Android components through Parcelize.
 */
package com.torleren.bean.video

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import kotlinx.parcelize.Parcelize

/**
 * Kotlin callers must pass commentNum, the only parameter with no default; Gson fills likeCount
 * from either like_count or like_num.
 */
@Parcelize
data class TikTokVideoInfo(
    override var id: Int = 0,
    override val url: String? = null,
    override val summary: String? = null,
    override val cover: String? = null,
    override val title: String? = null,
    @SerializedName("talker") override var talker: List<Talker>? = null,
    var publisher: Publisher? = null,
    @SerializedName("jump_entry") override val jumpEntry: List<BaseTikTokVideoInfo.JumpEntry>? = null,
    @SerializedName("comment_num") override val commentNum: String?,
    @SerializedName(value = "like_count", alternate = ["like_num"]) override var likeCount: String? = null,
    override var is_like: Int = 0,
) : BaseVideoDetailInfo, BaseTikTokVideoInfo, Parcelable
