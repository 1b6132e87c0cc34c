/*
 * Wraps a list of CourseSection values in a single object.
 */
package com.torleren.bean.main

data class CourseSectionList(val list: List<CourseSection>)
