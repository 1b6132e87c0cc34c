package com.torleren.bean.vip.newVip.assets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券分享信息
 * @property id Int 模板id
 * @property num Int 可分享数量
 * @property preview String 背景图
 * @property description String 描述
 * @property title String 优惠券名称
 * @property targetUrl String 跳转链接
 */
@Parcelize
data class SendTicket(
    val id: Int = 0,
    val num: Int = 0,
    val preview: String = "",
    val description: String = "",
    val title: String = "",
    val targetUrl: String = ""
) : Parcelable
