/*
 * Parcelable startup questionnaire: an optional welcome block and questions grouped as a list of
 * lists, both empty by default.
 */
package com.torleren.bean.launcher

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InitQuestion(
    val welcome: Welcome? = null,
    val questions: List<List<Question>> = emptyList()
) : Parcelable{
    /**
     * Every Welcome field is nullable, so readers must handle a missing title, icon or message
     * list.
     */
    @Parcelize
    data class Welcome(
        val title: String?,
        val icon: String?,
        val message: List<String>?
    ) : Parcelable
}
