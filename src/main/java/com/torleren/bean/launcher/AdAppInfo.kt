/*
 * Declares a mutable holder of thirteen nullable properties, each defaulting to null, so callers
 * can fill in any subset after construction.
 */
package com.torleren.bean.launcher

/**
 * As a data class, equals and copy cover every property; copy shares the same category list rather
 * than duplicating it.
 */
data class AdAppInfo(
    var app_country: String? = null,
    var app_name: String? = null,
    var category: MutableList<Int>? = null,
    var dn: String? = null,
    var fr: String? = null,
    var is_ssl: String? = null,
    var lang: String? = null,
    var pkg_name: String? = null,
    var pkg_ver: String? = null,
    var sn: String? = null,
    var timezone: String? = null,
    var ua: String? = null,
    var utdid: String? = null
)
