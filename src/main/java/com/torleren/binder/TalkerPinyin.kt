package com.torleren.binder

/**
 * A blank indicator char gives an empty default title.
 */
data class TalkerPinyin @JvmOverloads constructor(val pinyinIndicator: Char, val title: String = pinyinIndicator.toString().trim())
