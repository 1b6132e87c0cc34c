/*
 * Holds a user's nick, pic, ID and type, all defaulting to empty strings.
 */
package com.torleren.bean

data class PolyvUser(
    val nick: String = "", val pic: String = "", val userId: String = "", val userType: String = ""
)
