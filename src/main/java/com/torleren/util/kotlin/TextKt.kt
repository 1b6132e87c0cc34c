/*
 * Small text and view helpers: clearing an EditText, appending an inline image to a
 * SpannableStringBuilder, hex-encoding a MessageDigest, copying a Map into a SimpleArrayMap, and a
 * click handler that does nothing.
 */
package com.torleren.util.kotlin

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.collection.SimpleArrayMap
import org.json.JSONStringer
import java.security.MessageDigest

/** 清空 [editText] 的内容 */
fun clearText(editText: EditText) {
    // The safe call does nothing when getText returns null.
    editText.text?.clear()
}

/** 追加一个显示 [drawableRes] 的图片占位字符 */
fun SpannableStringBuilder.appendImage(context: Context, @DrawableRes drawableRes: Int): SpannableStringBuilder {
    val start = length
    // The single space is the character that the ImageSpan draws over. The span covers exactly
    // [start, start + 1), and the exclusive flags keep text appended later out of the image.
    append(" ")
    setSpan(ImageSpan(context, drawableRes), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** 完成摘要计算，返回小写十六进制字符串 */
fun MessageDigest.hexDigest(): String = digest().joinToString("") { "%02x".format(it.toInt() and 0xff) }

/** 转为 [SimpleArrayMap] */
fun <K, V> Map<K, V>.toSimpleArrayMap(): SimpleArrayMap<K, V> =
    SimpleArrayMap<K, V>(size).also { map -> forEach { (k, v) -> map.put(k, v) } }

/** 消费点击而不做任何事（阻止点击穿透到下层） */
@Suppress("UnusedReceiverParameter")
fun View.ignoreClick() {}
