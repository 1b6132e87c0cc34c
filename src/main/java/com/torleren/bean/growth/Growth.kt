package com.torleren.bean.growth

/**
 * Totals are kept as strings, empty by default; equals compares growth_diagram by reference.
 */
data class Growth(
        val total_growth_time: String = "",//总共增长时间
        val total_video_number: String = "",//新增视频（个）
        val total_video_time: String = "",//新增看课时长（小时）
        val total_course_number: String = "",//新增课程 （个）
        val total_course_time: String = "",//新增学课时长 （小时）
        val growth_diagram: Array<GrowthDetail> = arrayOf()//历史数据
)
