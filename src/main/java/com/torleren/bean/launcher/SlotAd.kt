package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 应答广告信息。
 *
 * @property ad 数据
 * @property slot_id 会场id
 */
@Parcelize
data class SlotAd(
    val ad: List<Ad>,
    val slot_id: String
) : Parcelable
