package com.torleren.bean.growth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A growth reward tip as GrowthTipsActivity shows it: a title and its text.
 */
@Parcelize
data class GrowthTips(val title: String? = null, val content: String? = null) : Parcelable
