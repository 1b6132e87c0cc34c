/*
 * Holds the member center data: user, levels, privileges, gift bags, service texts and links.
 */
package com.torleren.bean.vip

/**
 * Every property is nullable, so callers must handle absent sections.
 */
data class V8VipCenter(
    val user: User?,
    val member_info: List<VipLevel>?,
    val up_talks: List<PrivilegeBig>?,
    val gift_bag: List<VipGift>?,
    val purchase_notes: String?,
    val member_service_url: String?,
    val subscription_statement: String?,
    val subscription_service_url: String?
)
