package com.torleren.bean.vip.newVip.assets

/**
 * 资产详情中好友赠送回来的优惠券
 * @property id Int 模板id
 * @property title String 模板名称
 */
data class AssetsTitleSection(
    val id: Int = 0,
    val title: String = ""
)
