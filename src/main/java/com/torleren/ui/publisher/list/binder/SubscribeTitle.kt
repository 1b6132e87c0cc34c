/*
 * Holds a title string with an ARGB color int, which has a default when omitted.
 */
package com.torleren.ui.publisher.list.binder

import androidx.annotation.ColorInt

data class SubscribeTitle(
    val title: String,
    @ColorInt val color: Int = 0xFFFFFFFF.toInt(),
)
