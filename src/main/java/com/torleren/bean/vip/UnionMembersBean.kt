/*
 * Plain data holder for one entry's prices, titles, page, cover and color.
 */
package com.torleren.bean.vip

data class UnionMembersBean(val cprice: String = "", val ctitle: String = "", val page: String = "", val type_name: String = "", val price: String = "", val cover: String = "", val color: String = "#00000000")
