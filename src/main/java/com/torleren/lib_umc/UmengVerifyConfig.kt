/*
 * Holds the agreement URLs and checkbox images that style the login page.
 */
package com.torleren.lib_umc

import android.graphics.drawable.Drawable

data class UmengVerifyConfig(
    val appPolicy: String,
    val eula: String,
    val checkedDrawable: Drawable,
    val uncheckDrawable: Drawable
)
