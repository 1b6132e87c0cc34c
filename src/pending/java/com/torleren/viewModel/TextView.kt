/*
 * TextView extensions for toggling paint flags, cutting text to a line limit with a trailing
 * ellipsis, and setting precomputed text. The shrink path first sets the full text, waits for a
 * layout if the view has none, then finds the start of the last allowed line. From there it
 * binary-searches how many characters fit in the layout width minus the reserved padding and the
 * width of "...", and cuts the text at that index.
 */
package com.torleren.viewModel

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.Size
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.torleren.util.AppExecutors

var TextView.strikeThroughText: Boolean by TextViewPaintDelegate(Paint.STRIKE_THRU_TEXT_FLAG)

var TextView.underLineText: Boolean by TextViewPaintDelegate(Paint.UNDERLINE_TEXT_FLAG)

@RequiresApi(16)
fun TextView.setShrinkText(text: String, lastLinePadding: Int) {
	// Uses the view's current maxLines value as the line limit.
	setShrinkText(text, lastLinePadding, maxLines)
}

/**
 * 在布局后设置缩略文本
 * @receiver TextView
 * @param text String
 * @param lastLinePadding Int
 * @param maxLines Int
 */
fun TextView.setShrinkText(text: String, lastLinePadding: Int, maxLines: Int) {
	//在适合的时机执行
	if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
		//已布局，直接使用
		setShrinkTextInternal(text, lastLinePadding, maxLines)
	} else {
		//避免跳帧，在布局后在设置
		addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
				// Removed before the work runs, because setting the text can trigger another
				// layout that would otherwise run this again.
				v.removeOnLayoutChangeListener(this)
				setShrinkTextInternal(text, lastLinePadding, maxLines)
			}
		})
	}
}

/**
 * True only when the text has no characters.
 */
fun TextView.isEmpty() = length() <= 0

@SuppressLint("SetTextI18n")
private fun TextView.setShrinkTextInternal(text: String, lastLinePadding: Int, maxLines: Int) {
	// 设置完整文本
	if (this.text.toString() != text) this.text = text

	// 根据maxLine设置省略文本 计算省略文本 并 调用TextView.setText(String)
	val paint = this.paint
	// If setting the text left no layout yet, the call goes back through setShrinkText, which
	// waits for the next layout.
	val layout = this.layout ?: return setShrinkText(text, lastLinePadding, maxLines)

	// With maxLines 3 on a five-line layout this is the first character of line index 2, the last
	// line that may be shown.
	val lineStart = layout.getLineStart(minOf(maxLines - 1, layout.lineCount))
	// 最后一行省略文件空余的宽度
	val allowLastLineSpaceWidth = layout.width - lastLinePadding - paint.measureText("...")
	// 查找保证维持在allowLastLineSpaceWidth以内的宽度的索引
	val lastIndex = binaryMeasureTextSafeWidthForTextEndIndex(paint, text, lineStart, allowLastLineSpaceWidth)
	// Reaching the end of the text means everything fits and the full text is kept.
	this.text = if (lastIndex >= text.length) text else "${text.substring(0, lastIndex)}..."
}

/**
 * Returns the largest end index from rangeBegin whose measured width stays within asserts; head
 * starts at rangeBegin, whose empty span always fits.
 */
private fun binaryMeasureTextSafeWidthForTextEndIndex(
	paint: TextPaint,
	text: String,
	rangeBegin: Int,
	asserts: Float
): Int {
	// 边界
	if (rangeBegin >= text.length) {
		return text.length
	}

	var head = rangeBegin
	var tail = text.length
	var mid: Int

	while (head < tail) {
		// Head always ends at a width known to fit. Mid rounds up, so when head and tail are
		// adjacent, tail is measured. For example, head 10 and tail 11 measure 11.
		mid = (head + tail + 1) / 2

		// 保折半不会死锁
		if (mid == head) {
			return mid
		}

		val measureText = paint.measureText(text, rangeBegin, mid)

		when {
			measureText == asserts -> return mid
			// Too wide, so mid and every index after it are excluded.
			measureText > asserts -> tail = mid - 1
			else -> head = mid
		}
	}

	// Head is the last end index found to fit.
	return head
}

// 在后台线程预计算文本布局后再设置
fun AppCompatTextView.setTextFuture(@Size(min = 200L) text: CharSequence) {
	// The layout is computed on AppExecutors.background using this view's text metrics, and
	// AppCompatTextView applies the result when it next measures.
	setTextFuture(PrecomputedTextCompat.getTextFuture(text, TextViewCompat.getTextMetricsParams(this), AppExecutors.background))
}
