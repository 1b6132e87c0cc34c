/*
 * No key field is compared for trade records; identity is full equals() equality, and two null
 * items also match.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.userLive.TradeRecord

/**
 * 交易记录列表 DiffUtil.Callback
 */
class TradeRecordDiffCallback(oldList: List<TradeRecord>, newList: List<TradeRecord>) : BaseDiffCallback<TradeRecord>(oldList, newList) {
    override fun areItemsTheSame(oldItem: TradeRecord?, newItem: TradeRecord?): Boolean = oldItem == newItem
}
