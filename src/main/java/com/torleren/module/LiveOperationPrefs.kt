/*
 * Records which lottery questionnaires and red envelopes the user has already clicked, so callers
 * can tell a first click from a repeat. Lottery ids are kept together as one int array in the
 * "liveOperation" preference store. Each red envelope id instead gets its own key through
 * ActivityUtils. Both record methods store the id and return true the first time it is seen, and
 * return false after that.
 */
package com.torleren.module

import android.content.Context
import com.torleren.util.ActivityUtils
import com.torleren.util.sp.IntArraySpDelegate
import com.torleren.util.sp.PreferenceStore

/**
 * 直播运营喜好，记录了一些event的点击记录
 */
class LiveOperationPrefs(private val context: Context) : PreferenceStore(context, "liveOperation") {

    /**
     * 抽奖问卷的liveLotteryId的集合
     */
    var liveLotteryQuestionnaire by IntArraySpDelegate("liveLotteryQuestionnaire")

    /**
     * 记录抽奖问卷的点击，如果true则表示是首次点击
     * @param liveLotteryId 单次抽奖的id
     */
    fun recordLotteryQuestionnaire(liveLotteryId: Int): Boolean {
        var questionnaire = liveLotteryQuestionnaire
        // For example, with stored ids [3, 7], recording 5 stores [3, 7, 5] and returns true,
        // while recording 7 changes nothing and returns false.
        return if (!questionnaire.contains(liveLotteryId)) {
            liveLotteryQuestionnaire = questionnaire + liveLotteryId
            apply()
            true
        } else {
            false
        }
    }

    /**
     * 记录红包的点击，如果true则表示是首次点击
     */
    fun recordRedEnvelope(redEnvelopeId: String): Boolean {
        // Only whether the key exists decides a first click; the stored value is simply the
        // envelope id again.
        return if (!ActivityUtils.containsKey(context, RED_ENVELOPE_KEY + redEnvelopeId)) {
            ActivityUtils.putString(context, RED_ENVELOPE_KEY + redEnvelopeId, redEnvelopeId)
            true
        } else {
            false
        }
    }

    companion object {
        /**
         * With the envelope id appended, this key is used through ActivityUtils, not through the liveOperation store.
         */
        const val RED_ENVELOPE_KEY = "strEvent_key_red_envelope"
    }
}
