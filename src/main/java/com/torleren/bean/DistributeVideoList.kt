package com.torleren.bean

import com.torleren.bean.main.MainSectionBean

/** 分销-视频列表 */
data class DistributeVideoList(
    val title: String = "",
    val data: List<MainSectionBean> = emptyList()
)
