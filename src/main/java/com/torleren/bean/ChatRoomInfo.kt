package com.torleren.bean

/**
 * A room that the chat client joins: [id] names the chat room and [liveToken] signs the user in to it.
 */
interface ChatRoomInfo : IdGetter {
    val liveToken: String?
}
