/*
 * Holds one live chat message: the sender's uid, avatar url, name and text, plus an id and a
 * constant for the system sender's uid.
 */
package com.torleren.bean.video

import com.torleren.bean.IdGetter

import kotlin.jvm.JvmField

data class LiveChatInfo(
    override var id: Int = 0,
    var uid: Int = 0,
    var headimgurl: String? = null,
    var username: String? = null,
    var msg: String? = null,
): IdGetter {
    companion object{
        /**
         * JvmField exposes SYSTEM_UID to Java as a static field instead of through the companion.
         */
        @JvmField
        /** 系统用户id */
        val SYSTEM_UID = 1
    }
}
