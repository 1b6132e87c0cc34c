/*
 * Extends TextView with paint-flag decorations, an emptiness check, line-limited truncation and
 * asynchronous text precomputation. Truncation waits for a layout if needed, sets the full text to
 * read its line metrics, then binary-searches the cut point on the last allowed line and replaces
 * the text with that prefix plus "...".
 */
package com.torleren.viewModel

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.Size
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.torleren.util.AppTaskExecutor

var TextView.strikeThroughText: Boolean by PaintFlagDelegate(Paint.STRIKE_THRU_TEXT_FLAG)

/** 同 [strikeThroughText] */
@JvmName("setStrikeThroughOf")
fun TextView.setStrikeThrough(strikeThrough: Boolean) {
    strikeThroughText = strikeThrough
}

/** 同 [strikeThroughText] */
fun setStrikeThrough(view: TextView, strikeThrough: Boolean) {
    view.strikeThroughText = strikeThrough
}

var TextView.underLineText: Boolean by PaintFlagDelegate(Paint.UNDERLINE_TEXT_FLAG)

/**
 * True when the view holds no characters.
 */
val TextView.isEmpty: Boolean
    get() = length() <= 0

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
fun ellipsizeWithMaxLines(view: TextView, text: String, reservedWidth: Int) {
    ellipsizeOnLayout(view, text, reservedWidth, view.maxLines)
}
/**
 * 等待[view]布局完成后，按[line]行截断
 */
fun ellipsizeOnLayout(view: TextView, text: String, reservedWidth: Int, line: Int) {
    // A current layout is used at once; otherwise the work waits for the next layout pass.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        view.ellipsizeToLine(text, reservedWidth, line)
    } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the truncation runs only on the first layout change.
                v.removeOnLayoutChangeListener(this)

                view.ellipsizeToLine(text, reservedWidth, line)
            }
        })
    }
}

@SuppressLint("")
private fun TextView.ellipsizeToLine(text: String, reservedWidth: Int, line: Int) {
    // 设置字符串为当前Text，防止paint等变化
    this.text = text

    val paint = this.paint
    val layout = this.layout

    // 文本在[line]行内已完整显示时不截断
    val lastLine = minOf(line, layout.lineCount) - 1
    if (layout.getLineEnd(lastLine) >= text.length && layout.getEllipsisCount(lastLine) == 0) return

    val ellipsizeWith = "..."

    // Width left for text on the last line, e.g. width 600, reserved 40 and "..." measuring 30
    // leave 530.
    val safeWidth = layout.width - reservedWidth - paint.measureText(ellipsizeWith)

    // 使用原始字符串测量
    val lineStart = layout.getLineStart(line - 1)

    // Measuring starts at the last allowed line, so earlier lines keep their full text.
    val ellipsizeIndex = findEllipsisIndex(paint, text, lineStart, safeWidth)

    this.text = text.substring(0, ellipsizeIndex) + ellipsizeWith
}

/**
 * 查找插入省略号位置[start, end]
 */
private fun findEllipsisIndex(paint: TextPaint, text: String, start: Int, safeWidth: Float): Int {
    // 起始位置超出文本时直接返回文本长度, 否则通过2分查找快速找到可插入点
    if (start >= text.length) {
        // A start past the end keeps the whole text before the dots.
        return text.length
    }
    var resultStart = start
    var end = text.length - 1
    while (resultStart < end) {
        // Narrows [resultStart, end] toward the last index whose width from start fits safeWidth,
        // e.g. start 10, length 30: mid 19 is measured, then end drops to 18 if too wide, else
        // resultStart rises to 19.
        val mid = (resultStart + end) / 2
        // Adjacent bounds end the search without measuring end.
        if (mid == resultStart) {
            // 找到了
            return mid
        }
        val measureWidth = paint.measureText(text, start, mid)
        when {
            measureWidth == safeWidth -> return mid
            measureWidth > safeWidth -> end = mid - 1
            else -> resultStart = mid
        }
    }
    return resultStart
}

/**
 * 通过[PrecomputedTextCompat.getTextFuture]异步预计算文本
 * 并设置到[AppCompatTextView.setTextFuture]
 */
fun setPrecomputedText(view: AppCompatTextView, @Size(min = 200) text: CharSequence) {
    // Metrics params are taken from the view so the precomputed text matches its paint; the
    // computation is submitted to AppTaskExecutor.
    view.setTextFuture(
        PrecomputedTextCompat.getTextFuture(
            text,
            TextViewCompat.getTextMetricsParams(view),
            AppTaskExecutor
        )
    )
}
