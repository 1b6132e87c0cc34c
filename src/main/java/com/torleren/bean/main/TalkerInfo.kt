package com.torleren.bean.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 主讲人
 *
 * @property name String? 昵称
 * @property position String? 身份
 * @property title String? 描述
 * @constructor
 */
@Parcelize
data class TalkerInfo(
    val name: String? = null,
    val position: String? = null,
    val title: String? = null,
) : Parcelable
