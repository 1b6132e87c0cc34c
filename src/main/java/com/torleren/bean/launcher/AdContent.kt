/*
 * Holds one advertisement record as flat string fields, filled from JSON by Gson and passed
 * between Android components as a Parcelable. Gson matches each JSON key to the property of the
 * same name, so the snake_case names must stay as they are. Only video_aliyun is mapped by
 * annotation, because its key "1_video_aliyun" begins with a digit and cannot be a Kotlin name.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes and reads the primary constructor properties in declaration order, so adding,
 * removing or reordering one changes the parcel layout for both sender and receiver.
 */
@Parcelize
data class AdContent(
    val account_id: String,
    val ad_pos_value: String,
    val adm_fixed_ulk: String,
    val author_id: String,
    val button_interaction_type: String,
    val can_shake: String,
    val channel_id: String,
    val component_ids: String,
    val create_time: String,
    val creative_feature: String,
    val download_type: String,
    val dsp_bid_price: String,
    val dsp_logo: String,
    val dsp_name: String,
    val dsp_priority: String,
    val flow_com_value: String,
    val group_target_url: String,
    val half_title: String,
    val hc_charge: String,
    val hc_raise_up_type: String,
    val img_1: String,
    val img_1_h: String,
    val img_1_t: String,
    val img_1_w: String,
    val incentive_template_id: String,
    val live_source: String,
    val live_status: String,
    val logo_url: String,
    val new_origin_target_url: String,
    val opportunity_cost: String,
    val opportunity_gid: String,
    val pic1_img_uc: String,
    val publish_time: String,
    val scheme: String,
    val scheme_url_ad: String,
    val search_id: String,
    val site_id: String,
    val site_url: String,
    val source: String,
    val splash_screen_sensitivity: String,
    val style: String,
    val title: String,
    val url_id: String,
    val market_direct_url:String,
    @SerializedName("1_video_aliyun")
    val video_aliyun: String
) : Parcelable
