/*
 * Bundles flash items, course types and titled sections with an optional title and ad id.
 */
package com.torleren.bean.main

import com.torleren.bean.AdIdAble

data class CourseBean(
    var flash: List<Flash>,
    val courseType: List<CourseType>,
    val knowledge: List<CourseTitle>,
    val title: String?,
    override val ad_id: String?,
) : AdIdAble
