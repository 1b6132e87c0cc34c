package com.torleren.bean.main

import com.torleren.bean.SpecialInfo
import com.torleren.bean.course.Course
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoDetailInfo

/**遇见推荐数据*/
data class MainTabMainResult(
    //活动
    var activity: LiveDetailInfo? = null,
    //快闪数据
    var flash: List<Flash>? = null,
    //精选课程
    var course: Array<Course>? = null,
    //热门视频
    var hot_selection: Array<VideoDetailInfo>? = null,
    //喇叭
    var talker: TabRecommendTalker? = null,
    //专题推荐
    var special_topic: Array<SpecialInfo>? = null,
    //广告
    var ad_first: List<Flash>? = null
)
