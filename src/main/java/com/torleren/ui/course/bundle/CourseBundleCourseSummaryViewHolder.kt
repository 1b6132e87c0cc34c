/*
 * Holds a Course item whose layout includes a nested course binding; courseHolder wraps that
 * included binding so the same Course can be bound to it too.
 */
package com.torleren.ui.course.bundle

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.Course
import com.torleren.component_list.databinding.ItemCourseBundleCourseBinding
import com.torleren.component_list.databinding.ItemCourseBundleCourseSummaryBinding

class CourseBundleCourseSummaryViewHolder(viewBinding: ItemCourseBundleCourseSummaryBinding) :
    ViewBindingHolder<Course, ItemCourseBundleCourseSummaryBinding>(viewBinding) {

    val courseHolder = ViewBindingHolder<Course, ItemCourseBundleCourseBinding>(viewBinding.courseBinding)
}
