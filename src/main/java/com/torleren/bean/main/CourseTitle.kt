/*
 * Holds a titled group of CourseSection entries with a sort order and ad flag; every field has a
 * default, so it can be built with no arguments.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdEnable

data class CourseTitle(
    var data: List<CourseSection> = emptyList(),
    val id: Int = 0,
    val sort: Int = 0,
    val title: String = "",
    override val ad_show: Int = 0,
) : AdIdEnable {
    /**
     * Seven integer codes, numbered one to seven in order.
     */
    companion object {
        const val RES_TODAY = 1
        const val RES_SUPER = 2
        const val RES_LIKE = 3
        const val RES_VOICE = 4
        const val RES_COURSE = 5
        const val RES_NUM = 6
        const val RES_RECOMMEND = 7
    }
}
