package com.torleren.bean.site

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 活动详情的嘉宾：[new] 1 显示新标记，[page] 嘉宾介绍页链接。
 */
@Parcelize
data class GotoSiteDetailTalkerBean(
        val id: Int = 0,
        val name: String? = null,
        val icon: String? = null,
        val info: String? = null,
        val page: String? = null,
        val new: Int = 0,
) : Parcelable
