/*
 * Parcelable, Gson-mapped publisher record whose integer is_new and is_follow flags are private
 * and read or written through paired accessors: one pair passes the raw Int and one maps it to a
 * Boolean. A publisher with id 3 always reads as subscribed.
 */
package com.torleren.bean.publisher

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torleren.bean.IdAble
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class Publisher(
    override var id: Int = 0,
    @SerializedName("title", alternate = ["source_name"])
    val source_name: String? = null,
    val summary: String? = null,
    val icon: String? = null,
    val is_show: Int = 0,
    private var is_follow: Int = 0,
    @SerializedName(value = "slogan", alternate = ["slogen"])
    val slogan: String? = null,
    private var is_new: Int = 0,
    var follow: String? = null,
    /**
     * 内容总数量。
     * */
    val contentCount: String? = null,
    val videos: List<VideoDetailInfo>? = null,
    val page: String? = ""
) : Parcelable, IdAble {

    /**
     * 是否为禁用取消订阅的。
     */
    fun isDisableUnsubscribe() = id == 3

    //<editor-fold desc="兼容java.">
    fun is_new():Int{
        return is_new
    }

    fun set_new(value: Int) {
        is_new = value
    }

    /**
     * Only the stored value 1 counts as new, so any other integer, such as 2, reads as false.
     */
    fun isNew():Boolean {
        return is_new == 1
    }

    fun setIsNew(isNew: Boolean) {
        is_new = if (isNew) 1 else 0
    }

    fun is_follow():Int {
        return is_follow
    }

    fun set_follow(value: Int) {
        is_follow = value
    }

    /**
     * Returns true for id 3 even when is_follow is 0, so calling setSubscribed(false) on that
     * publisher changes the stored flag but not this result.
     */
    fun isSubscribed():Boolean {
        return is_follow == 1 || isDisableUnsubscribe()
    }

    fun setSubscribed(subscribed: Boolean) {
        is_follow = if (subscribed) 1 else 0
    }
    //</editor-fold>
}
