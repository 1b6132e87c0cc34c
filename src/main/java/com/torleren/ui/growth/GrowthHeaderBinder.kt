/*
 * Builds the growth-history header from two styled counters, a seven-day chart and a content
 * heading, worded for videos (type 1) or courses (type 2). The type picks one CounterMsg at
 * construction, and its texts and Growth accessors drive every bind. Static texts are set once per
 * holder on creation, while the counters, chart and heading visibility are refreshed on each bind.
 */
package com.torleren.ui.growth

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.growth.Growth
import com.torleren.bean.growth.GrowthHistory
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGrowthHeaderBinding
import com.torleren.ui.my.ChartModule
import com.torleren.util.kotlin.ViewBindingDelegate

class GrowthHeaderBinder(val type:Int):ViewBindingItemBinder<GrowthHistory,ItemGrowthHeaderBinding>(ItemGrowthHeaderBinding::inflate) {

    /**
     * Holds per-type wording plus accessors for the duration and count fields of Growth, so one
     * header layout serves both types.
     */
    internal data class CounterMsg(
        val timeDescription :String,
        /**
         * 获取时长字段值
         */
        val timeField:(Growth)->String,

        val numberDescription :String,
        /**
         * 获取数目字段值
         */
        val numberField:(Growth)->String,
        /**
         * 图表总结
         */
        val summary:String,

        val contentTitle :String,
    ){

        /**
         * Places the count above its description; both spans run from the start to the total
         * length minus the description length and two, clamped to 0.
         */
        fun formatNumberText(info: Growth):CharSequence = SpannableString(numberField(info) +"\n"+numberDescription).apply {
            arrayOf(ForegroundColorSpan(0xFFAD6DFF.toInt()), RelativeSizeSpan(1.4f)).forEach {
                setSpan(it,0,(length-(numberDescription.length+2)).coerceAtLeast(0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Spans start at the end of timeDescription, which is the extra space, and leave the last
         * two characters unstyled; an empty value (the Growth() fallback) gets empty spans.
         */
        fun formatTimeText(info: Growth):CharSequence = SpannableString("$timeDescription ${timeField(info)}").apply {
            arrayOf(ForegroundColorSpan(Color.WHITE), RelativeSizeSpan(1.2173913f)).forEach {
                setSpan(it,timeDescription.length,(length-2).coerceAtLeast(timeDescription.length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Any type other than 1 or 2 throws while the binder is constructed.
     */
    private val counterMessage = when(type){
        1 -> CounterMsg("观看视频总成长时长 ", Growth::total_video_time,"观看的视频",Growth::total_video_number,"最近7天内观看视频时长曲线图","观看的视频")
        2 -> CounterMsg("学习课程总成长时长 ", Growth::total_course_time,"学习的课程",Growth::total_course_number,"最近7天内学习课程时长曲线图","学习的课程")
        else -> throw IllegalArgumentException()
    }


    override fun onBindViewHolder(holder: ViewBindingHolder<GrowthHistory, ItemGrowthHeaderBinding>, history: GrowthHistory) {
        super.onBindViewHolder(holder, history)
        val growth = history.info
        holder.binding.apply {
            tvTimeCount.text = counterMessage.formatTimeText(growth)
            tvNumberCount.text = counterMessage.formatNumberText(growth)
            // The chart comes from the holder's chartModule property, built on the vChart view,
            // and it is given the type alongside the diagram data.
            holder.chartModule.showChart(growth.growth_diagram, type)

            // The heading shows when either list has entries, whichever type this header serves.
            tvContentTitle.isVisible = !(history.course.isEmpty() && history.video.isEmpty())
        }

    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GrowthHistory, ItemGrowthHeaderBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.binding.apply {
            // These texts depend only on the type, so they are set once when the holder is made
            // rather than on each bind.
            tvSummary.text = counterMessage.summary
            tvContentTitle.text = counterMessage.contentTitle
        }
    }

    private val ViewBindingHolder<GrowthHistory, ItemGrowthHeaderBinding>.chartModule by ViewBindingDelegate(R.id.chartModule) { holder ->
        ChartModule(holder.itemView.context,holder.binding.vChart)
    }
}
