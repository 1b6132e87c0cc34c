/*
 * Holds touch coordinates and view size recorded for an ad as a parcelable data class, so it can
 * travel in intents or bundles; every field but endTime is a string.
 */
package com.torleren.lib_ad

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdTouchInfo(
    // 广告显示时的控件宽高
    var viewHeight: String,
    var viewWidth: String,
    var startTime: String,
    var endTime: Long,
    var downX: String,
    var downY: String,
    var upX: String,
    var upY: String,
    var downScrX: String,
    var downScrY: String,
    var upScrX: String,
    var upScrY: String
) : Parcelable {

    companion object {
        /**
         * A single instance created with the companion, with the same placeholder text in each
         * string field and endTime set to zero.
         */
        val EMPTY = AdTouchInfo(
            viewHeight = "-999",
            viewWidth = "-999",
            startTime = "-999",
            endTime = 0L,
            downX = "-999",
            downY = "-999",
            upX = "-999",
            upY = "-999",
            downScrX = "-999",
            downScrY = "-999",
            upScrX = "-999",
            upScrY = "-999"
        )
    }
}
