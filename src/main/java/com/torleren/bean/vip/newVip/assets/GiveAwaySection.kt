package com.torleren.bean.vip.newVip.assets

/**
 * 赠送给的优惠券
 * @property ctime 赠送的时间
 * @property id 模板id
 * @property username 被赠送的用户名称
 */
data class GiveAwaySection(
    val ctime: String = "",
    val id: Int = 0,
    val username: String = ""
)
