/*
 * Carries live index page data: tabs, grid icons, template sections and a timeline, each
 * defaulting to empty, plus titles.
 */
package com.torleren.bean.live

import com.torleren.bean.AdIdAble

/**
 * ad_id has no default, so every construction must pass it, even if only as null.
 */
data class LiveIndexBean(
    /**
     * 列表底部tab
     */
    val label: List<LiveIndexHeadLabel> = listOf(),
    /**
     * 列表顶部宫格图标
     */
    val menu: List<LiveIndexHeadMenu> = listOf(),
    /**
     * 列表各种模板内容
     */
    val section: List<LiveIndexSection> = listOf(),
    /**
     * 时间线列表
     */
    val timeline: List<LiveIndexTimeLine> = listOf(),
    /**
     * 首屏标题
     */
    val title:String = "",
    /**
     * 底部tab标题
     */
    val label_title:String = "",
    /**
     * 广告ID字段
     */
    override val ad_id: String?,
) : AdIdAble
