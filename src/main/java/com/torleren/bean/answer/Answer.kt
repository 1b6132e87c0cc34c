/*
 * Models a live quiz session that Gson can deserialize and that can be passed as a Parcelable,
 * with its live state held as an integer code. The predicates below read that code and the push
 * and reservation flags, and canReservation combines them.
 */
package com.torleren.bean.answer

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torleren.bean.ChatRoomInfo
import com.torleren.bean.IdGetter

import kotlinx.parcelize.Parcelize

@Parcelize
data class Answer(
        override var id: Int = 0,
        @SerializedName("ry_token")
        override var liveToken: String? = null,
        var title: String? = null,
        //直播状态 0 - 准备中 1 - 已开始 -1 - 无法加入或已结束
        var live: Int = -1,
        var start_time: Long = 0,
        var award: String? = null,
        var rtmp: String? = null,
        //答题卡片随机剩余时间
        var surplus_second: Int = -1,
        //答题卡片数
        var card_num: Int = 0,
        //当前可领奖励
        var curr_award: String? = null,
        //排行榜
        var rank: String? = null,
        //用户是否为新用户。0 - 否 1 - 是
        var new_user: Int = 0,
        //用户邀请码
        var invite_code: String? = null,
        var is_push: Int = 0,
        var is_reservation: Int = 0
) : Parcelable, ChatRoomInfo, IdGetter {
    /**
     * 用户是否可预约
     * @return Boolean
     */
    fun canReservation(): Boolean {
        // For example, is_push 0, is_reservation 0 and live 0 give true, while live 1 gives false.
        return is_push == 0 && is_reservation == 0 && isPreparing()
    }

    /**
     * 用户是否为新用户
     */
    fun isNewUser(): Boolean {
        // Any value other than 1, including the default 0, counts as not new.
        return new_user == 1
    }

    /**
     * 是否已准备，准备中，但未开始
     */
    fun isPreparing(): Boolean {
        return live == 0
    }

    /**
     * 是否已开始
     */
    fun isStarted(): Boolean {
        return live == 1
    }

    /**
     * 是否无法加入，或已结束
     */
    fun isCannotJoin(): Boolean {
        // Because live defaults to -1, a freshly built instance reports that it cannot be joined.
        return live == -1
    }
}
