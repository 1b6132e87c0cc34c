/*
 * Parcelable category box that carries an id, a category name, a cover and its videos, and exposes
 * that id through IdGetter.
 */
package com.torleren.bean

import android.os.Parcelable

import com.torleren.bean.video.VideoDetailInfo

import kotlinx.parcelize.Parcelize

@Parcelize
data class SortBox(
        override var id: Int = 0,
        var cat_name: String? = null,
        var cover: String? = null,
        var video: List<VideoDetailInfo>? = null
) : Parcelable, IdGetter
