package com.torleren.bean.main

import android.os.Parcelable
import com.torleren.bean.IdGetter
import com.torleren.bean.PaymentCellInterface
import kotlinx.parcelize.Parcelize

/**
 * 专题bean
 */

@Parcelize
data class CourseSection(
    val cover: String?,
    val cover_v2: String?,
    val ctitle: String?,
    override val id: Int = 0,
    override val limit_free: Int = 0,
    val media_type: String?,
    override val price: String?,
    val share_cover: String?,
    val talker: String?,
    val title: String?,
    override val total_amount: String?,

    val studynum: String?,

    val total_course: Int?,

    override val mfree: Int = 0,

    val clicks_num: String?,

    val img: String?,

    var page: String?

) : Parcelable, IdGetter, PaymentCellInterface
