package com.torleren.bean.live

/**
 * 这里代表了广告对象
 * @property id Int 广告id或者商品id
 * @property page String 链接地址，可能是h5页面
 * @property cover String 广告图
 * @property ftype String 广告样式。banner：轮播类型。item_ad：单广告图类型。
 * @property title String 广告内容
 */
data class LiveAdvertisingModel(
    val id: Int = 0,
    val page: String = "",
    val cover: String = "",
    val ftype: String = "",
    val title: String = ""
)
