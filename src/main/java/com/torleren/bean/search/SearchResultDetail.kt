/*
 * Holds one search result read from JSON through Gson, and exposes its course and payment fields
 * through CourseInterface and PayTypeInterface so code written against those interfaces can use
 * it. Each property has a default value, so Kotlin also generates a no-argument constructor.
 */
package com.torleren.bean.search

import com.google.gson.annotations.SerializedName
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.course.CourseInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.LivePayInfo

/**
 * The SerializedName annotations map the JSON keys studynum, media_type, total_course, talker_name
 * and pay_type onto camelCase properties. Every other property is matched by its own name, for
 * example play_count and total_amount.
 */
data class SearchResultDetail(
    val id: Int = 0,
    val duration: String = "",
    override val cover: String = "",
    override val title: String = "",
    val page: String = "",
    val play_count: String = "",
    val category_tags: List<MainRecommendDomain>? = null,
    val action: String = "",
    val num: String = "",
    val livePay: LivePayInfo? = null,
    @SerializedName(value = "studynum")
    override val studyNum: String = "",
    @SerializedName(value = "media_type")
    override val mediaType: String = "",
    @SerializedName(value = "total_course")
    override val totalCourse: Int = 0,
    @SerializedName(value = "talker_name")
    override val talkerName: String = "",
    override val price: String = "",
    override val total_amount: String = "",
    override val mfree: Int = 0,
    override val limit_free: Int = 0,
    val summary: String = "",
    @SerializedName(value = "pay_type")
    override val payType: Int = 0,
    val icon: String = "",
    val name: String = "",
    val source_name: String = "",
) : CourseInterface, PayTypeInterface
