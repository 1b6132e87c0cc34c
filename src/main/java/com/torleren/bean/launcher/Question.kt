/*
 * Holds a parcelable question tree: each question carries its answer options and optional nested
 * sub-questions, and each answer has a selection flag that is not written to the parcel.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(val id: String?,
               val title: String?,
               val type: String?,
               val answer: List<Answer>?,
               val subQuestions: List<Question>?) : Parcelable {

    @Parcelize
    data class Answer(val id: String?,
                      val content: String?) : Parcelable {

        /**
         * Declared outside the constructor, so it is left out of equals, hashCode and parcelling;
         * an unparcelled Answer starts with false.
         */
        @IgnoredOnParcel
        @Transient
        var isChosen: Boolean = false

        /**
         * The generated data-class toString covers constructor properties only, so this override
         * adds isChosen.
         */
        override fun toString(): String {
            return "Answer(id=$id, content=$content, isChosen=$isChosen)"
        }

    }

    companion object {
        const val TYPE_SINGLE = "1"
        const val TYPE_MULTI = "2"
    }
}
