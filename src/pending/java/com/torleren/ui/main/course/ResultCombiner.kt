/*
 * Pairs the contents of a main-course result and a category-course result into one NetResult for
 * Single.zip.
 */
package com.torleren.ui.main.course

import com.torleren.bean.course.CategoryCourseWrapper
import com.torleren.bean.main.MainCourse
import com.torleren.bean.result.NetResult
import io.reactivex.functions.BiFunction

/**
 * The getter builds a new BiFunction on each read.
 */
val ResultCombiner: BiFunction<NetResult<MainCourse>, NetResult<CategoryCourseWrapper>, NetResult<Pair<MainCourse?, CategoryCourseWrapper?>>>
    get() = BiFunction { result1, result2 -> NetResult.create(result1.content to result2.content) }
