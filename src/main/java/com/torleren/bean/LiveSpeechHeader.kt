/*
 * Carries optional banner and category lists; chosenCategory sits outside the constructor, so
 * equals, hashCode and copy ignore it.
 */
package com.torleren.bean

import com.torleren.bean.main.Flash

data class LiveSpeechHeader(
    val banner: List<Flash>? = null,
    val category: List<LiveSpeechCategory>? = null
) {
    /**
     * ui 选择的类别,默认"全部"
     */
    var chosenCategory: LiveSpeechCategory = LiveSpeechCategory.AllCategory
}
