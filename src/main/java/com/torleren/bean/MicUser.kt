/*
 * Holds a mic user's nick and pic, both mutable, empty by default.
 */
package com.torleren.bean

data class MicUser(
    var nick: String = "",
    var pic: String = ""
)
