/*
 * Fills a roadshow date item from the bean's start_time. It shows a two-digit day of the month and
 * a weekday name formatted by Android's DateUtils for the holder's context.
 */
package com.torleren.v9binding

import android.text.format.DateUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemMainV9RoadshowDateBinding
import com.torleren.util.kotlin.DateFormatter

abstract class RoadshowDateBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9RoadshowDateBinding>(ItemMainV9RoadshowDateBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowDateBinding>,
        bean: MainSectionBean
    ) {
        // start_time is treated as seconds and turned into milliseconds; 1,700,000,000 becomes
        // 1,700,000,000,000. The Long literal keeps the product from overflowing Int.
        val time = bean.start_time * 1000L
        // The "dd" pattern pads the day to two digits, so day 5 shows as "05".
        holder.binding.tvDay.text = DateFormatter.format(time, "dd")

        holder.binding.tvWeekday.text = DateUtils.formatDateTime(
            holder.context,
            time,
            DateUtils.FORMAT_SHOW_WEEKDAY
        )
    }
}
