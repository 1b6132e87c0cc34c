/*
 * Letter index entry; a whitespace char gives an empty default title after trim.
 */
package com.torleren.binder

data class TalkerPinyin @JvmOverloads constructor(val indicatorChar: Char, val title: String = indicatorChar.toString().trim())
