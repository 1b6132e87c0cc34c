package com.torleren.bean.site

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 活动现场详情中的参与讲者：头像、姓名、简介，new为1时显示“新”标记
 */
@Parcelize
data class GotoSiteDetailTalkerBean(
    val id: Int = 0,
    val icon: String? = null,
    val name: String? = null,
    val info: String? = null,
    val new: Int = 0
) : Parcelable
