/*
 * Builds price text in which a RelativeSizeSpan scales either the integer part of the price or the
 * surrounding pieces and the fractional part. formatPrice formats a Float and hands the string to
 * buildPriceText, which splits it at the first '.' and uses appendWithSpans so each span covers
 * exactly the piece just appended.
 */
package com.torleren.viewModel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

/**
 * 追加text并将spans应用到追加的部分
 */
fun appendWithSpans(builder: SpannableStringBuilder, text: CharSequence?, vararg spans: Any) {
    if (text == null) {
        return
    }
    // The length is taken before appending so the span range is exactly the appended text: with
    // builder "ab" and text "123", the spans cover 2 to 5.
    val originLength = text.length
    builder.append(text)
    spans.forEach {
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span start join the span, while text
        // appended after its end stays outside.
        builder.setSpan(it, builder.length - originLength, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * 价格统一format格式
 * @param price 原始价格
 * @param relativeSize 相对大小(scale)
 * @param relativeSizeOnPrice 相对大小是否作用于价格, 反之作用于单位, 默认作用于价格
 * @param useVirtualCurrency 是否使用虚拟货币
 * @return format后的CharSequence
 */
fun formatPrice(price: Float, relativeSize: Float = 1.3333334f, relativeSizeOnPrice: Boolean = true, useVirtualCurrency: Boolean = false): CharSequence = buildPriceText(
    String.format("", price), relativeSize, relativeSizeOnPrice, useVirtualCurrency
)

/**
 * 价格统一format格式
 * @param relativeSize 相对大小(scale)
 * @param relativeSizeOnPrice 相对大小是否作用于价格, 反之作用于单位, 默认作用于价格
 * @param useVirtualCurrency 是否使用虚拟货币
 * @return format后的CharSequence
 */
fun buildPriceText(priceText: String, relativeSize: Float = 1.3333334f, relativeSizeOnPrice: Boolean = true, useVirtualCurrency: Boolean = false): CharSequence {
    // A scale of 1 needs no span, so a plain String is returned.
    if (relativeSize == 1f) {
        return if (useVirtualCurrency) priceText + "" else "" + priceText
    }

    val spans = arrayOf(RelativeSizeSpan(relativeSize))
    // Only the first dot splits; with no dot the whole price counts as the integer part.
    val indexOfDrop = priceText.indexOf('.')

    return SpannableStringBuilder().apply {
        if (relativeSizeOnPrice) {

            append("")

            if (indexOfDrop < 0) {
                appendWithSpans(this, priceText, *spans)
            } else {
                appendWithSpans(this, priceText.substring(0, indexOfDrop), *spans)
                append(priceText.substring(indexOfDrop, priceText.length))
            }

            if (useVirtualCurrency) {
                append("")
            }
        } else {

            appendWithSpans(this, "", *spans)

            if (indexOfDrop < 0) {
                append(priceText)
            } else {
                append(priceText.substring(0, indexOfDrop))
                appendWithSpans(this, priceText.substring(indexOfDrop, priceText.length), *spans)
            }

            if (useVirtualCurrency) {
                appendWithSpans(this, "", *spans)
            }
        }
    }
}
