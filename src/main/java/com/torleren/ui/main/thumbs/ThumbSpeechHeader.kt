/*
 * Wraps a speech bean's flash entries in a FilterList so the header can hold a list that the ad
 * code may later shrink.
 */
package com.torleren.ui.main.thumbs

import com.torleren.bean.IdGetter
import com.torleren.bean.main.ThumbSpeechBean
import com.torleren.util.recyclerview.AdListManager
import id.FilterList
import id.IdListFactory

data class ThumbSpeechHeader(val flash: FilterList<IdGetter>) {

    /**
     * The flash entries are copied with toMutableList, so later removals change only this list and
     * leave the bean's own collection untouched.
     */
    constructor(speechBean: ThumbSpeechBean) : this(
        IdListFactory.create(
            speechBean.flash.toMutableList(),
            false,
            AdListManager.removablePredicate
        )
    )

}
