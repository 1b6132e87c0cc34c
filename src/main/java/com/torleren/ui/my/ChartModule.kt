/*
 * Sets up an MPAndroidChart LineChart once at construction: touch, description and legend off, x
 * axis at the bottom, only the left y axis shown. showChart then turns an array of GrowthDetail
 * into one or two line datasets, chosen by flags in type. Each point sits at its array index and
 * carries the detail's day as entry data. Each call replaces the x-axis formatter so labels map an
 * index back to that call's array.
 */
package com.torleren.ui.my

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.torleren.bean.growth.GrowthDetail
import com.torleren.component_list.R
import com.torleren.util.kotlin.DateFormatter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Only configures and fills the chart it is given; the caller owns the view.
 */
class ChartModule(private val context: Context, private val chart: LineChart) {

    init {
        chart.setNoDataText("Data为空")
        chart.setDescription(null)
        chart.setTouchEnabled(false)
        chart.xAxis.run {
            setEnabled(true)
            setDrawGridLines(false)
            setDrawAxisLine(true)
            // X轴绘制在底部
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setTextSize(9f)
            setTextColor(Color.LTGRAY)
            setAxisLineColor(0xFF383838.toInt())
            setAxisLineWidth(0.5f)
            setValueFormatter(object : ValueFormatter() {
                // Placeholder that prints the raw float; showChart replaces it with a day label.
                override fun getFormattedValue(value: Float) = value.toString()
            })
        }

        // Y右端
        chart.axisRight.setEnabled(false)
        // Y左端
        chart.axisLeft.run {
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            setDrawGridLines(false)
            setTextColor(Color.LTGRAY)
            setTextSize(10f)
            setAxisLineColor(0xFF383838.toInt())
            setAxisLineWidth(0.5f)
            setValueFormatter(object : ValueFormatter() {
                // Cuts the value to an int and adds a trailing space, so 12.7 shows as "12 ".
                override fun getFormattedValue(value: Float) = "${value.toInt()} "
            })
        }

        // 图例
        chart.legend.setEnabled(false)
    }

    companion object {

        /**
         * Packed ARGB color int for the course-time line.
         */
        const val COURSE_COLOR = -472038

        /**
         * Packed ARGB color int for the video-time line.
         */
        const val VIDEO_COLOR = -5411329

        /**
         * 填充实体样式
         */
        private fun styleLine(
            lineDataSet: LineDataSet,
            @ColorInt color: Int,
            width: Float
        ): LineDataSet {
            // Without circles or values only the smoothed curve is drawn.
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawValues(false)
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            lineDataSet.setColor(color)
            lineDataSet.setLineWidth(width)
            return lineDataSet
        }

        /**
         * 根据[entryProvider]创建entry列表
         */
        private fun createEntries(
            modifyEntries: Array<GrowthDetail>,
            entryProvider: (GrowthDetail) -> Float,
            offset: Float = 0f
        ): List<Entry> {
            // Sized to the input up front; each y is the provider's value minus offset, so 30 with
            // offset 5 gives 25, and the default 0 leaves values unchanged.
            return ArrayList<Entry>(modifyEntries.size).apply {
                // 构造Entries
                for ((index, bean) in modifyEntries.withIndex()) {
                    // x is the index, not the day, so points are evenly spaced even when days are
                    // not consecutive.
                    this.add(Entry(index.toFloat(), entryProvider(bean) - offset, bean.day))
                }
            }
        }
    }

    /**
     * DateFormatter.hasFlag decides the lines: it checks type against 2 for course time and
     * against 1 for video time.
     */
    fun showChart(modifyEntries: Array<GrowthDetail>, type: Int = 2) {
        val lineDataSets = LineData()
        lineDataSets.setDrawValues(false)

        if (DateFormatter.hasFlag(type, 2)) {
            lineDataSets.addDataSet(
                styleLine(
                    LineDataSet(createEntries(modifyEntries, GrowthDetail::course_time), context.getString(
                        R.string.mainPoint_course)),
                    COURSE_COLOR,
                    3f
                )
            )
        }

        if (DateFormatter.hasFlag(type, 1)) {
            lineDataSets.addDataSet(
                styleLine(
                    LineDataSet(createEntries(modifyEntries, GrowthDetail::video_time), context.getString(
                        R.string.mainPoint_video)),
                    VIDEO_COLOR,
                    3f
                )
            )
        }

        // Closes over this call's modifyEntries; with 7 details, axis value 6 shows "今天" and value
        // 2 shows the third detail's day.
        chart.xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index == modifyEntries.lastIndex) "今天" else modifyEntries[index].day.toString()
            }
        })
        chart.setData(lineDataSets)
        // Data is set first, then the chart animates along x for 900 ms with an ease-out sine
        // curve.
        chart.animateX(900, Easing.EaseOutSine)
    }
}
