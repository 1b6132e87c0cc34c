/*
 * Plain holder pairing a uid with a remain_point string value.
 */
package com.torleren.bean.userLive

data class UserLiveGiftResult(
    var uid: Int = 0,
    var remain_point: String? = null
)
