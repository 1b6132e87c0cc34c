/*
 * Groups live entries into three nullable lists of LiveDetailInfo, and any of them may be absent.
 */
package com.torleren.bean.liveTopic

import com.torleren.bean.video.LiveDetailInfo

data class LiveSpeech(
    val living: List<LiveDetailInfo>?,
    val comming: List<LiveDetailInfo>?,
    val record: List<LiveDetailInfo>?,
)
