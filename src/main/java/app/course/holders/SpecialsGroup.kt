/*
 * Builds the items of a horizontal specials list: the section's courses, then one trailing
 * MainMore item for the same section.
 */
package app.course.holders

import com.torleren.bean.MainMore
import com.torleren.bean.main.CourseTitle

/**
 * 专题横向列表的数据：板块[title]的课程，末尾接一个“查看更多”。
 */
class SpecialsGroup(val title: CourseTitle) {

    fun adapterItems(): List<Any> = title.data + MainMore(title)
}
