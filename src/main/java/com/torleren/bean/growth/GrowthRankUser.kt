/*
 * User entry with name, head image and total time as text, exposing vipstatus through
 * VipStatusObject, which defaults to 0.
 */
package com.torleren.bean.growth

import com.torleren.bean.VipStatusObject

data class GrowthRankUser(
        var username: String? = null,
        var headimgurl: String? = null,
        var total_time: String? = null,
        override val vipstatus: Int = 0,
) : VipStatusObject
