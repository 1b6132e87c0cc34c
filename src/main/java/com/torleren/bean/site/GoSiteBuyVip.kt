package com.torleren.bean.site

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 购买vip
 *
 * @param title String
 * @param brief String
 */
@Parcelize
data class GoSiteBuyVip(
    val title: String,
    val brief: String
) : Parcelable
