/*
 * Holds one flash entry read from JSON by Gson, exposing id and ad_id through IdGetter and
 * AdIdAble, plus optional display and hc ad fields.
 */
package com.torleren.bean.main

import com.google.gson.annotations.SerializedName
import com.torleren.bean.AdIdAble
import com.torleren.bean.IdGetter
import com.torleren.bean.launcher.HcAd

/**
 * Gson fills imge_url from either the imge_url or cover key, and firstHcAd defaults to true.
 */
data class Flash(
        override var id: Int = 0,
        override val ad_id: String? = null,
        var title: String? = null,
        @SerializedName(value = "imge_url", alternate = ["cover"])
        var imge_url: String? = null,
        var page: String? = null,
        var video_cover: String? = null,
        var hc_ad_app_id: String? = null,
        var hc_ad_app_name: String? = null,
        var hc_ad_category: Int? = null,
        var hcAd: HcAd? = null,
        var firstHcAd: Boolean = true
) : IdGetter, AdIdAble
