/*
 * Courses are the same item only if id and is_enlarge both match, so changing is_enlarge makes
 * DiffUtil remove and reinsert that course.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.course.Course

/**
 * 课程列表 DiffUtil.Callback
 */
class CourseDiffCallback(oldList: List<Course>, newList: List<Course>) : BaseDiffCallback<Course>(oldList, newList) {
    override fun areItemsTheSame(oldItem: Course?, newItem: Course?): Boolean = oldItem?.id == newItem?.id && oldItem?.is_enlarge == newItem?.is_enlarge
}
