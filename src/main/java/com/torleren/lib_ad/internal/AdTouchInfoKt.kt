/*
 * Turns a tracker's raw touch numbers into its cached AdTouchInfo, or returns the shared EMPTY,
 * stamped with the current time, when there is no tracker.
 */
package com.torleren.lib_ad.internal

fun AdTouchTracker?.fillTouchInfo(): AdTouchInfo {
    if (this == null) {
        // Every null-tracker caller gets this same object, so an earlier result's endTime changes
        // on the next such call.
        AdTouchInfo.EMPTY.endTime = System.currentTimeMillis()
        return AdTouchInfo.EMPTY
    }
    val startTime = downTime.toString()
    //起始事件相同，则不进行重新赋值，因为赋值操作为同一起始事件同一结束时间
    if (startTime != touchInfo.startTime) {
        touchInfo.startTime = startTime
        touchInfo.endTime = upTime
        // toInt truncates toward zero, so 12.7f becomes "12" and -3.9f becomes "-3".
        touchInfo.downX = downX.toInt().toString()
        touchInfo.downY = downY.toInt().toString()
        touchInfo.upX = upX.toInt().toString()
        touchInfo.upY = upY.toInt().toString()
        touchInfo.viewWidth = viewWidth.toString()
        touchInfo.viewHeight = viewHeight.toString()
        touchInfo.downScrX = downRawX.toInt().toString()
        touchInfo.downScrY = downRawY.toInt().toString()
        touchInfo.upScrX = upRawX.toInt().toString()
        touchInfo.upScrY = upRawY.toInt().toString()
    }
    return touchInfo
}
