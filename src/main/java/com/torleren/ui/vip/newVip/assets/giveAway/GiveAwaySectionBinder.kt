/*
 * Binds one give-away record row, showing an unclaimed look or a claimed look that names the
 * recipient. GiveAwayTitleBinder registers it for the nested list in each record group.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.GiveAwaySection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGiveAwaysBinding

/**
 * 赠送记录
 */
internal class GiveAwaySectionBinder :
    ViewBindingItemBinder<GiveAwaySection, ItemGiveAwaysBinding>(ItemGiveAwaysBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<GiveAwaySection, ItemGiveAwaysBinding>,
        section: GiveAwaySection
    ) {
        with(holder.binding) {
            tvTitle.setText(R.string.vip_give_away_claimedBuddy)
            tvReceive.apply {
                // An empty username marks the record as unclaimed.
                if (section.username.isEmpty()) {
                    setText(R.string.vip_give_away_unClaimed)
                    setTextColor(-4869984)
                    tvGiveAway.setTextColor(-16777216)
                    tvGiveAway.setText(R.string.vip_give_away_carryOn)
                    // Both branches set the text, color and background of tvGiveAway, so a
                    // recycled row never keeps the other state's look.
                    tvGiveAway.setBackgroundResource(R.drawable.bg_send_buddy)
                } else {
                    val status =
                        holder.getStringWithNullableArgs(R.string.vip_give_away_claimed_status, section.username)
                    val spannableString = SpannableString(status)
                    // Recolors the last three characters of the formatted status; for a
                    // 12-character status the span covers indices 9 to 12. The status needs at
                    // least three characters, or the start index goes negative.
                    spannableString.setSpan(
                        ForegroundColorSpan(-5592406),
                        status.length - 3,
                        status.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setText(spannableString)
                    // The whole text takes the accent color, while the span keeps its own color on
                    // the last three characters.
                    setTextColor(holder.getColor(R.color.vipRightAccent))
                    tvGiveAway.setTextColor(-9738922)
                    tvGiveAway.setText(R.string.vip_give_away_claimed)
                    tvGiveAway.setBackgroundResource(R.drawable.bg_send_buddy_not)
                }
            }
        }
    }
}
