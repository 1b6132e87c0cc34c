/*
 * Holds a talker's profile as a parcelable data class whose yes/no fields (hot, new, live) are
 * stored as 0/1 integers and read back as Booleans, with setLiving the only writer of live.
 */
package com.torleren.bean.user

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 主播
 */
@Parcelize
data class Talker(
    override var id: Int = 0,
    var vid: Int = 0,
    val hot: Int = 0,//是否是热门 0 否，1是
    val new: Int = 0, //是否是新主播 0 否，1是
    var is_follow: Int = 0,//是否关注主播 0未关注，1关注
    /**播放次数  */
    val play_counter: String? = null,
    override val name: String? = null,
    val info: String? = null,
    override val icon: String? = null,
    val cover: String? = null,
    override val brief: String? = null,
    val title: String? = null,
    var live: Int = 0, //是否在直播 0 否，1是
    val duration: Int = 0, //课程时长
    val unavailableMsg: String? = null,
    val consult_page: String? = null
) : BaseTalker, IdGetter, Parcelable {
    /**是否热门*/
    fun isHot(): Boolean {
        // Only exactly 1 counts as hot; any other value, such as 2 or -1, gives false.
        return hot == 1
    }

    /**是否直播*/
    fun isLiving(): Boolean {
        return live == 1
    }

    /**是否新人*/
    fun isNew(): Boolean {
        return new == 1
    }

    fun setLiving(living: Boolean) {
        // Writes 1 or 0 so that isLiving reads back the same value; the change is made on this
        // instance only, not on earlier copies.
        live = if (living) 1 else 0
    }

}
