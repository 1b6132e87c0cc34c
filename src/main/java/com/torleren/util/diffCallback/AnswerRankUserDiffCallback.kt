/*
 * Builds the diff callback for answer-rank user lists, where two rows count as the same item only
 * when they are equal.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.answer.AnswerRankUser

class AnswerRankUserDiffCallback(oldList: List<AnswerRankUser>, newList: List<AnswerRankUser>) :
    BaseDiffCallback<AnswerRankUser>(oldList, newList) {
    override fun areItemsTheSame(
        oldData: AnswerRankUser?,
        newData: AnswerRankUser?
    ): Boolean {
        // Kotlin == calls equals, so two null entries match and a null never matches a non-null
        // one.
        return oldData == newData
    }
}
