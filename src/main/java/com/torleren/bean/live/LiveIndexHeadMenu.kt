/*
 * One grid icon at the top of the live index: image, id and title.
 */
package com.torleren.bean.live

data class LiveIndexHeadMenu(
    /**
     * 图标
     */
    val icon: String = "",
    val id: Int = 0,
    /**
     * 标题
     */
    val title: String = "",
)
