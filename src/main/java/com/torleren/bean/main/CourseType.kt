/*
 * Holds one course type, and any of its fields may be null.
 */
package com.torleren.bean.main

data class CourseType(val cat_name: String?, val cover: String?, val id: Int?, val page: String?)
