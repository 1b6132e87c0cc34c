/*
 * Holds one launcher ad record as an immutable value, with its action and content kept in nested
 * objects, and makes it Parcelable so it can be passed in an Intent or Bundle.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is non-null, so each one must be supplied when building or unparcelling an Ad.
 */
@Parcelize
data class Ad(
    val ad_action: AdAction,
    val ad_content: AdContent,
    val ad_id: String,
    val ad_is_effect: String,
    val ad_key: String,
    val ad_source_type: Int,
    val click_area_report_url: String,
    val convert_type: List<Int>,
    val curl: List<String>,
    val end_timestamp: String,
    val eurl: String,
    val expired_time: Int,
    val furl: String,
    val ind1: Int,
    val ind2: Int,
    val ind3: Int,
    val lnurl: String,
    val preload_type: String,
    val scheme_feedback_url: String,
    val start_timestamp: String,
    val style: String,
    val turl: List<String>,
    val vurl: List<String>,
    val wnurl: String,
    val video_play_url: String
) : Parcelable
