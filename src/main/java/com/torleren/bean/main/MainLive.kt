package com.torleren.bean.main

import com.torleren.bean.video.LiveDetailInfo

/**
 * 直播相关信息(运营台)
 */
data class MainLive(
    val title: String?,
    var flash: List<Flash>?,
    var menu: List<MainLiveMenu>?,
    var recommend: List<LiveDetailInfo>?,
    var summit: List<LiveDetailInfo>?,
    var salon: List<LiveDetailInfo>?
)
