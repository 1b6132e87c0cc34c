/*
 * Lessons are the same item only when equals() holds, so any equals-relevant change shows as
 * remove plus insert.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.course.Lesson

/**
 * 课时列表 DiffUtil.Callback
 */
class LessonDiffCallback(oldList: List<Lesson>, newList: List<Lesson>) : BaseDiffCallback<Lesson>(oldList, newList) {
    override fun areItemsTheSame(oldItem: Lesson?, newItem: Lesson?): Boolean = oldItem == newItem
}
