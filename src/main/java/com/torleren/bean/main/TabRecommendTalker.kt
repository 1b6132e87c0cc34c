package com.torleren.bean.main

import com.torleren.bean.user.Talker

/**
 * 首页推荐-->达人推荐
 */
data class TabRecommendTalker(
    var header: Talker? = null,
    var recommend: Array<Talker>? = null
)
