/*
 * Parcelable question record whose type code picks the input control, while keys and option may be
 * null.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Questionnaire(
    val problem: String?,
    /**   1 输入框 2 下拉框 3 多选框  4 地区  5 数字 */
    val type: Int,
    val keys: String?,
    val option: Array<String>?) : Parcelable {
    /**
     * Named constants for type, one per code listed in the comment on that field.
     */
    companion object {
        const val TYPE_EDITOR = 1
        const val TYPE_SPINNER = 2
        const val TYPE_CHECKED_BOXES = 3
        const val TYPE_ADDRESS = 4
        const val TYPE_EDITOR_NUMBER = 5
    }
}
