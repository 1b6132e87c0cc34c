/*
 * One dated point of video time and course time in growth history.
 */
package com.torleren.bean.growth

data class GrowthDetail(
        var day: String? = null,
        var video_time: Float = 0F,
        var course_time: Float = 0F
)
