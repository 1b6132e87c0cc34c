/*
 * Holds one lesson's playback links, preferring the full url over the demo link, and compares
 * lessons by title, duration and article_id only.
 */
package com.torleren.bean.course

import android.os.Parcelable
import com.torleren.bean.IdAble
import com.torleren.bean.MediaPlayable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 课程
 */
@Parcelize
class Lesson(
    override var id: Int = 0,
    override var title: String? = null,
    var duration: String? = null,
    var article_id: Int = 0,
    var demo: String? = null,
    var url: String? = null,
) : MediaPlayable, Parcelable, IdAble {

    /** 封面，不参与序列化，也不写入 Parcel。 */
    @Transient
    @IgnoredOnParcel
    override var cover: String? = null

    /**
     * 是否可播放（正式地址或试听地址任一存在）。
     */
    fun canPlay(): Boolean = !url.isNullOrBlank() || !demo.isNullOrBlank()

    /**
     * Falls back to demo whenever url is null or blank; demo itself may then be blank, which
     * canPlay rules out.
     */
    fun getPlayableUrl(): String? = if (!url.isNullOrBlank()) url else demo

    /**
     * 是否能进行试听。
     */
    fun hasDemo(): Boolean = !demo.isNullOrBlank() && url.isNullOrBlank()

    /**
     * Ignores id, demo and url, so lessons differing only in links compare equal; the class check
     * rejects subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Lesson

        if (title != other.title) return false
        if (duration != other.duration) return false
        if (article_id != other.article_id) return false

        return true
    }

    /**
     * Hashes the same three fields equals compares, treating a null title or duration as 0, so
     * equal lessons hash alike.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + article_id
        return result
    }

    override fun toString(): String {
        return "Lesson(id=$id, title=$title, duration=$duration, article_id=$article_id, demo=$demo, url=$url)"
    }
}
