package com.torleren.bean.user

import android.os.Parcelable
import com.torleren.bean.video.LiveSpeechVideoInfo
import kotlinx.parcelize.Parcelize

/**
 * 演讲人信息
 */
@Parcelize
data class LiveSpeechTalker(
        val talker_info: List<Talker>? = null,
        var talker_video: List<LiveSpeechVideoInfo>?
) : Parcelable
