/*
 * Binds one TradeRecord into a wallet record row. Title and time are copied as they are. The price
 * line is formatted and styled by the record's type, and the status line is resolved from a string
 * resource id.
 */
package com.torleren.ui.withdraw.history

import com.torleren.bean.userLive.TradeRecord
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemWalletRecordBinding
import com.torleren.viewModel.setDrawableRes

internal class TradeRecordBinder : ViewBindingItemBinder<TradeRecord, ItemWalletRecordBinding>(ItemWalletRecordBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TradeRecord, ItemWalletRecordBinding>, record: TradeRecord) {
        val binding = holder.binding
        binding.title.text = record.title
        binding.createAt.text = record.create_at
        binding.price.run {
            // The type string picks the sign format, text colour and icon. "income" uses the plus
            // format. "cash" and "payout" share the reduce format and colour, and differ only in
            // the icon.
            if ("income" == record.type) {
                // +
                text = holder.getStringWithNullableArgs(R.string.wallet_plus, record.change_point)
                setTextColor(0xFFF80909.toInt())
                setDrawableRes(R.drawable.ic_wallet_trade_coin)
            } else if ("cash" == record.type) {
                // -
                text = holder.getStringWithNullableArgs(R.string.wallet_reduce, record.change_point)
                setTextColor(0xFF565353.toInt())
                setDrawableRes(0)
            } else if ("payout" == record.type) {
                // -
                text = holder.getStringWithNullableArgs(R.string.wallet_reduce, record.change_point)
                setTextColor(0xFF565353.toInt())
                setDrawableRes(R.drawable.ic_wallet_trade_coin)
            }
        }
        // A status id of 0 means the record has no status. The text then becomes null, so a
        // recycled row drops the status from its earlier bind.
        binding.status.text = TradeStatusText.getStatusText(record).takeIf { it != 0 }?.let { holder.getString(it) }
    }
}
