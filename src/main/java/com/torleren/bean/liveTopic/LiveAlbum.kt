/*
 * Parcelable album data holding a title, summary, cover, counter and a list of live details, keyed
 * by an integer id; every field has a default, so partial instances can be built.
 */
package com.torleren.bean.liveTopic

import android.os.Parcelable
import com.torleren.bean.IdGetter
import com.torleren.bean.video.LiveDetailInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveAlbum(override var id: Int = 0,
                     val title: String? = null,
                     val summary: String? = null,
                     val cover: String? = null,
                     val counter: String? = null,
                     val live: List<LiveDetailInfo>? = null) : IdGetter, Parcelable {
    companion object {
        /**
         * Sets only id and title; summary, cover, counter and live stay null.
         */
        fun create(id: Int, title: String): LiveAlbum {
            return LiveAlbum(id = id, title = title)
        }
    }
}
