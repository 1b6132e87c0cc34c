/*
 * Groups a PrivilegeAll list under a title and left and right headings, with every field required.
 */
package com.torleren.bean.vip.newVip

import com.torleren.bean.vip.PrivilegeAll

data class Rights(
    val data: List<PrivilegeAll>,
    val left_title: String,
    val right_title: String,
    val title: String
)
