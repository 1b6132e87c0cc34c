package com.torleren.bean.course

/**
 * 限时免费课程数据
 */
data class LimitedTimeFreeCourse(
     val list: List<Course>,
     val totalAmounts: String?,
     val courseNum: String?,
     val backgroundPic: String?
)
