/*
 * Holds a section title and whether that title is shown.
 */
package com.torleren.bean.publisher

data class SubscribedMoreTitle(
    var title: String? = null,
    var titleIsShow: Boolean = false
)
