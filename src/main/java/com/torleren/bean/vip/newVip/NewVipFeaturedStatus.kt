/*
 * Carries a member's VIP status and implements VipStatusObject by overriding vipstatus; equity
 * defaults to an empty list but may still be null.
 */
package com.torleren.bean.vip.newVip

import com.torleren.bean.VipStatusObject

data class NewVipFeaturedStatus(
        val equity: List<NewVipFeaturedStatusEquity>? = emptyList(),
        override val vipstatus: Int,
        val etime: String = "",
        val mid: Int,
        val member_icon: String?,
        val type: Int = 0,
        val headimgurl: String = "",
        val name: String = "",
        val msg:String?,
        val status: Int = 0
):VipStatusObject
