/*
 * Carries one ad touch as a parcelable data class, with every field except endTime stored as a
 * string.
 */
package com.torleren.lib_ad.internal

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 触摸事件对应信息
 *
 */
@Parcelize
data class AdTouchInfo(
    //控件高度、宽度 px
    var viewHeight: String,
    var viewWidth: String,
    //onTouch->down 真实时间
    var startTime: String,
    //onTouch->up 真实时间
    var endTime: Long,
    //按下事件 控件相对坐标
    var downX: String,
    var downY: String,
    //抬起事件 控件相对坐标
    var upX: String,
    var upY: String,
    //按下事件 屏幕绝对坐标
    var downScrX: String,
    var downScrY: String,
    //抬起事件 屏幕绝对坐标
    var upScrX: String,
    var upScrY: String,
) : Parcelable {
    companion object {
        /**
         * EMPTY is one shared mutable instance holding "-999" in each string and 0 in endTime;
         * fillTouchInfo writes its endTime, and each AdTouchTracker starts from a copy.
         */
        val EMPTY = AdTouchInfo(
            "-999",
            "-999",
            "-999",
            0,
            "-999",
            "-999",
            "-999",
            "-999",
            "-999",
            "-999",
            "-999",
            "-999",
        )
    }
}
