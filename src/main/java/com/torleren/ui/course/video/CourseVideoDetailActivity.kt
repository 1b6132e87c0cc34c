/*
 * Video course detail screen whose companion builds the launching intent. The course and lesson
 * index travel together in a CourseVideoDetailWrapper under the "detail" extra, and a negative
 * index is raised to 0, so -1 becomes 0.
 */
package com.torleren.ui.course.video

import android.content.Context
import android.content.Intent
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import kotlin.math.max

@Suppress("MemberVisibilityCanBePrivate")
class CourseVideoDetailActivity : BaseCourseVideoDetailActivity() {
    companion object {
        /** 构建Intent */
        @JvmStatic
        fun buildIntent(context: Context, course: Course, lessonPosition: Int): Intent {
            val intent = Intent(context, CourseVideoDetailActivity::class.java)
            intent.putExtra("detail", CourseVideoDetailWrapper(max(lessonPosition, 0), course))
            return intent
        }
    }
}
