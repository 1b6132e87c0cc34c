package com.torleren.bean.vip.newVip.assets

/**
 * 资产详情 - 赠送优惠券的数据结构
 * @property introduce String 备注
 * @property list List<AssetsGiveAwaySection> 赠送列表
 */
data class AssetsGiveAwayBean(
    val introduce: String = "",
    val list: List<AssetsGiveAwaySection> = emptyList()
)
