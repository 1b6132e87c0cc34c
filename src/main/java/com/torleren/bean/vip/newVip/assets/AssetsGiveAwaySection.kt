package com.torleren.bean.vip.newVip.assets

/**
 * 赠送给好友的优惠券
 * @property list List<GiveAwayBean> 可赠送数量
 * @property ticket List<Ticket> 具体数据
 * @property user User 用户信息
 */
data class AssetsGiveAwaySection(
    val list: List<GiveAwayBean> = emptyList(),
    val ticket: List<Ticket> = emptyList(),
    val user: User = User()
)
