/*
 * Bundles growth info with course and video lists, with each field defaulting to empty values.
 */
package com.torleren.bean.growth

import com.torleren.bean.course.Course
import com.torleren.bean.video.VideoDetailInfo

data class GrowthHistory(
    /** 用户增长值信息*/
    val info: Growth = Growth(),
    //课程
    val course: List<Course> = emptyList(),
    //视频
    val video: List<VideoDetailInfo> = emptyList()
)
