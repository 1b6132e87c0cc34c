package com.torleren.bean

/**
 * 功能：直播录屏问答记录
 **/
data class LiveQuestionChatRecordingModel(
    val code: Int = 0,
    val data: List<LiveQuestionChatRecordingSection>,
    val message: String = "",
    val status: String = ""
)
