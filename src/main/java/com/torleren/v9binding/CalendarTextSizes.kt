/*
 * Holds the dp size LiveCalendarDateBinder uses for calendar date suffixes.
 */
package com.torleren.v9binding

object CalendarTextSizes {
    /**
     * 日历上日期的字体大小
     */
    const val dateTextSize: Float = 11f
}
