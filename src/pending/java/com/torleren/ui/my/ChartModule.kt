package com.torleren.ui.my

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.torleren.bean.growth.GrowthDetail
import com.torleren.component_list.R
import com.torleren.util.kotlin.DateFormatter
import e6.b_2
import g6.i_2
import g6.j_2
import h6.n_2
import h6.o_2
import k6.l_2

/**
 * All axis setup is done once here; showChart only swaps the X label formatter and the data.
 */
class ChartModule(private val context: Context, private val chart: LineChart) {

    init {
        chart.setNoDataText("Data为空")
        chart.setDescription(null)
        chart.setTouchEnabled(false)
        chart.xAxis.run {
            g(true)
            h0(false)
            j0(true)
            // X轴绘制在底部
            A0(i_2.a_2.BOTTOM)
            i(9f)
            h(Color.LTGRAY)
            Y(0xFF383838.toInt())
            a0(0.5f)
            u0(object : l_2() {
                // Placeholder X labels; showChart replaces them with day labels.
                override fun h(value: Float) = value.toString()
            })
        }

        // Y右端
        chart.axisRight.g(false)
        // Y左端
        chart.axisLeft.run {
            R0(j_2.b_2.OUTSIDE_CHART)
            h0(false)
            h(Color.LTGRAY)
            i(10f)
            Y(0xFF383838.toInt())
            a0(0.5f)
            u0(object : l_2() {
                // Left axis labels drop the fraction, and the trailing space pads them off the
                // chart edge.
                override fun h(value: Float) = "${value.toInt()} "
            })
        }

        // 图例
        chart.legend.g(false)
    }

    companion object {

        /**
         * Packed ARGB colours as signed Int, negative because the alpha byte is full.
         */
        const val COURSE_COLOR = -472038

        const val VIDEO_COLOR = -5411329

        /**
         * 填充实体样式
         */
        private fun styleLine(
            lineDataSet: o_2,
            @ColorInt color: Int,
            width: Float
        ): o_2 {
            lineDataSet.x2(false)
            lineDataSet.X(false)
            lineDataSet.z2(o_2.a_2.HORIZONTAL_BEZIER)
            lineDataSet.y1(color)
            lineDataSet.g2(width)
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
            return ArrayList<Entry>(modifyEntries.size).apply {
                // 构造Entries
                for ((index, bean) in modifyEntries.withIndex()) {
                    // X is the list position, not the date, so points are evenly spaced; offset is
                    // taken off Y (default 0), and day rides along as the entry's data.
                    this.add(Entry(index.toFloat(), entryProvider(bean) - offset, bean.day))
                }
            }
        }
    }

    /**
     * type picks series through DateFormatter.hasFlag: flag 2 adds the course line, flag 1 the
     * video line; the default 2 draws only course.
     */
    fun showChart(modifyEntries: Array<GrowthDetail>, type: Int = 2) {
        val lineDataSets = n_2()
        lineDataSets.J(false)

        if (DateFormatter.hasFlag(type, 2)) {
            lineDataSets.a(
                styleLine(
                    o_2(createEntries(modifyEntries, GrowthDetail::course_time), context.getString(
                        R.string.mainPoint_course)),
                    COURSE_COLOR,
                    3f
                )
            )
        }

        if (DateFormatter.hasFlag(type, 1)) {
            lineDataSets.a(
                styleLine(
                    o_2(createEntries(modifyEntries, GrowthDetail::video_time), context.getString(
                        R.string.mainPoint_video)),
                    VIDEO_COLOR,
                    3f
                )
            )
        }

        // A new formatter each call, because it captures this call's modifyEntries.
        chart.xAxis.u0(object : l_2() {
            override fun h(value: Float): String {
                val floor = value.toInt()
                // X values are list positions, so toInt gives the index back; the last point reads
                // "今天", e.g. five entries label index 4 as today.
                return if (floor == modifyEntries.lastIndex) "今天" else modifyEntries[floor].day.toString()
            }
        })
        chart.setData(lineDataSets)
        chart.n(900, b_2.l)
    }
}
