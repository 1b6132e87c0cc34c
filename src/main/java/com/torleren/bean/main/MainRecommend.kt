package com.torleren.bean.main

import com.torleren.bean.AdIdAble
import com.torleren.bean.video.LiveDetailInfo

/**
 * 直播相关信息(推荐)
 */
data class MainRecommend(
    val top_activity_entrance: TopActivityEntrance? = null,
    val exchange_live: Int = 0,
    var flash: List<Flash>,
    val banner: List<MainRecommendBanner>,
    val domain: List<MainRecommendDomain>, val live: LiveDetailInfo?, val section: List<MainSection>,
    override val ad_id: String?
) : AdIdAble
