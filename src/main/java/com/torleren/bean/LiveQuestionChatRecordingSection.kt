/*
 * Holds one recorded question-chat entry; every field has a default, including an empty PolyvUser.
 */
package com.torleren.bean

data class LiveQuestionChatRecordingSection(
    val content: String = "",
    val event: String = "",
    val id: String = "",
    val s_userId: String = "",
    val status: String = "",
    val time: Long = 0,
    val user: PolyvUser = PolyvUser()
)
