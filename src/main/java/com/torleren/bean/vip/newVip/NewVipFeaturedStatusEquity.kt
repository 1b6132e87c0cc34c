/*
 * Describes one equity entry; type defaults to 1 when omitted.
 */
package com.torleren.bean.vip.newVip

data class NewVipFeaturedStatusEquity(
        val name: String = "",
        val page: String = "",
        val title: String = "",
        val type: Int = 1
)
