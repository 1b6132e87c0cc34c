/*
 * Holds questionnaire values; surve_status defaults to -1, and every other field defaults to 0 or
 * empty.
 */
package com.torleren.bean.live

data class LiveLotteryQuestionnaire(
    val page: String = "",
    val title: String = "",
    val st_id: Int = 0,
    val surve_status: Int = -1
)
