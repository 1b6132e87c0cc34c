/*
 * Holds one nullable Gson-parsed string per quality level; the JSON key "default" is read into
 * defaultResult.
 */
package com.torleren.bean.result

import com.google.gson.annotations.SerializedName

class VideoPlayInfoResult(
    var original: String? = null,
    var ultra: String? = null,
    var high: String? = null,
    var medium: String? = null,
    @SerializedName("default")
    var defaultResult: String? = null
)
