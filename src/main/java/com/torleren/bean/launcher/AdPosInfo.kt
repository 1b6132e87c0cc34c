/*
 * Every field has a default (strings null, req_cnt and slot_type 0), so an empty instance can be
 * created and filled in later.
 */
package com.torleren.bean.launcher

data class AdPosInfo(
        var ch: String? = null,
        var req_cnt: Int = 0,
        var slot_id: String? = null,
        var slot_type: Int = 0,
        var wid: String? = null,
        var media_slot_id: String? = null
)
