/*
 * Holds one live category as a numeric id and its name.
 */
package com.torleren.bean.liveTopic

data class LiveCategory(
    val id: Int,
    val name: String
)
