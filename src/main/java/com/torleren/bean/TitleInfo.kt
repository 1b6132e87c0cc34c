/*
 * Immutable title text with top and bottom margins in pixels.
 */
package com.torleren.bean

import androidx.annotation.Px

data class TitleInfo(
		val title: CharSequence,
		@Px val topMargin: Int,
		@Px val bottomMargin: Int
)
