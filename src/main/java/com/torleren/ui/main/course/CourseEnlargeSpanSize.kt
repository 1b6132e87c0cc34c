package com.torleren.ui.main.course

import com.torleren.bean.course.Course

// index of the course binder: 1 for enlarged courses, else 0
val CourseEnlargeSpanSize =
    { _: Int, course: Course -> if (course.is_enlarge == 1) 1 else 0 }
