/*
 * Binds course arrays so that a click opens the course gateway route with the clicked course under
 * "detail", then tracks that course's id as a string.
 */
package com.torleren.ui.main.course

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.course.Course
import com.torleren.binder.CourseArrayBinder
import com.torleren.util.track.EventTracker

class CourseDepreciateClickListener : CourseArrayBinder(true) {
    override fun onCourseClick(course: Course) {
        ARouter.getInstance().build("/course/gateway")
            .withParcelable("detail", course).navigation()
        EventTracker.trackWithParams("newknow_depreciate_course",
            mapOf("id" to course.id.toString()))
    }
}
