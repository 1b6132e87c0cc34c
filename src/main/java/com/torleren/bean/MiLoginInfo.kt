/*
 * Parcelable login record of uid, session id, nickname and head image, all nullable.
 */
package com.torleren.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MiLoginInfo(
    val uid: String?,
    val sessionId: String?,
    val nickName: String?,
    val headImg: String?
) : Parcelable
