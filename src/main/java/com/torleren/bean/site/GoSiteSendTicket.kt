package com.torleren.bean.site

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 发放门票
 *
 * @param share_title String?
 * @param share_cover String?
 * @param share_summary String?
 * @param share_url String?
 * @param title String?
 * @param brief String?
 * @param num Int
 */
@Parcelize
data class GoSiteSendTicket(
    val share_title: String?,
    val share_cover: String?,
    val share_summary: String?,
    val share_url: String?,
    val title: String?,
    val brief: String?,
    val num: Int
) : Parcelable
