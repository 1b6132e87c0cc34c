package com.torleren.bean.vip.newVip.assets

/**
 * 赠出优惠券列表
 * @property data List<GiveAwaySection> 赠送详情
 * @property time String 最近一次赠送的时间
 */
data class GiveAwayBean(
    val data: List<GiveAwaySection> = emptyList(),
    val time: String = ""
)
