/*
 * Binds a roadshow cover card: it loads the section's cover image with a bundled drawable as
 * fallback and writes a three-line date label. The binder inflates through RoadshowCoverInflater.
 * Subclasses supply whatever ClickableViewBindingBinder leaves abstract.
 */
package com.torleren.v9binding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9RoadshowCoverBinding
import com.torleren.util.kotlin.DateFormatter
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.appendWithSpans

abstract class RoadshowCoverBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9RoadshowCoverBinding>(
    RoadshowCoverInflater
) {
    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9RoadshowCoverBinding>,
        bean: MainSectionBean
    ) {
        // The cover URL is passed together with a fallback drawable resource.
        holder.binding.ivCover.setImageUrlOrRes(
            bean.cover,
            R.drawable.video_detail_recommend
        )
        val tvDate = holder.binding.tvDate
        val ssb = SpannableStringBuilder()
        // start_time counts seconds and is scaled to milliseconds for the formatters below; for
        // example, 1 becomes 1000.
        bean.start_time.times(1000L).let {
            // The day of month goes first in bold at 21dp, then "/MM" in bold at 11dp, so the day
            // stands out on the first line.
            appendWithSpans(
                ssb,
                DateFormatter.formatDate(it, "dd"),
                AbsoluteSizeSpan(21, true),
                StyleSpan(Typeface.BOLD)
            )
            appendWithSpans(
                ssb,
                DateFormatter.formatDate(it, "/MM"),
                AbsoluteSizeSpan(11, true),
                StyleSpan(Typeface.BOLD)
            )
            // The second and third lines come from DateUtils in the device locale: first the time
            // of day, then the weekday.
            ssb.append('\n')
                .append(
                    DateUtils.formatDateTime(
                        holder.context,
                        it,
                        (android.text.format.DateUtils.FORMAT_SHOW_TIME)
                    )
                ).append('\n')
                .append(
                    DateUtils.formatDateTime(holder.context, it, DateUtils.FORMAT_SHOW_WEEKDAY)
                )
            tvDate.text = ssb
        }
    }

}
