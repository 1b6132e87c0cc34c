/*
 * Bundles a resolution-choice dialog fragment class with a changeable resolution string and a
 * fixed URL.
 */
package com.torleren.bean

import androidx.fragment.app.DialogFragment

data class DlnaResolutionPresenterInfo(
    val resolutionChooseFragmentClass: Class<out DialogFragment>,
    var sohuResolutionString: String,
    val sohuUrl: String
)
