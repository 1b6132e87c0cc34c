/*
 * Compares Bundles by content, turns a Bundle or Intent extras into a Map, and adapts List
 * arguments to the ArrayList that the platform putters need. contentEquals checks sizes, then
 * walks the keys and passes each pair of values to valuesEqual, which calls contentEquals again
 * for nested Bundles.
 */
package com.torleren.util.kotlin

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.collection.ArrayMap

fun Bundle.contentEquals(o: Bundle): Boolean {
    // Because the sizes match, finding every key of this Bundle in o proves both have the same key
    // set.
    if (size() != o.size()) return false
    keySet().forEach { key ->
        if (!o.containsKey(key)) return false
        val thisValue = get(key)
        val thatValue = o.get(key)
        if (!((thisValue == null && thatValue == null) || valuesEqual(thisValue, thatValue))) return false
    }
    return true
}

fun Bundle.toMap(): Map<String, Any?> {
    val keySet = keySet()
    // The map is sized to the key count, so filling it never has to grow it.
    val arrayMap = ArrayMap<String, Any?>(keySet.size)
    keySet.forEach { arrayMap.put(it, get(it)) }
    return arrayMap
}

/**
 * @return Map<String, Any> 切换到Map的访问方式.
 */
fun Intent.getExtrasMap(): Map<String, Any?> {
    // An Intent without extras yields an empty map, never null.
    return extras?.toMap() ?: emptyMap()
}

/**
 * toArrayList hands back a list that is already an ArrayList as it is and copies any other list.
 */
fun Bundle.putParcelableArrayList(key: String, value: List<Parcelable>?) = putParcelableArrayList(key, value?.toArrayList())
fun Intent.putParcelableArrayListExtra(name: String, value: List<Parcelable>?): Intent = this.putParcelableArrayListExtra(name, value?.toArrayList())

fun Intent.setPackageFromComponent(): Intent {
    // Only the component's package name is copied, and an Intent without a component comes back
    // unchanged.
    component?.apply { setPackage(packageName) }
    return this
}

/**
 * 两个 Bundle 值是否相等：嵌套 Bundle 逐项比较，数组按内容比较，其余用 equals
 */
private fun valuesEqual(a: Any?, b: Any?): Boolean = when {
    a is Bundle && b is Bundle -> a.contentEquals(b)
    // contentDeepEquals also goes into nested arrays, while the primitive branches below compare
    // elements one by one.
    a is Array<*> && b is Array<*> -> a.contentDeepEquals(b)
    a is IntArray && b is IntArray -> a.contentEquals(b)
    a is LongArray && b is LongArray -> a.contentEquals(b)
    a is FloatArray && b is FloatArray -> a.contentEquals(b)
    a is DoubleArray && b is DoubleArray -> a.contentEquals(b)
    a is BooleanArray && b is BooleanArray -> a.contentEquals(b)
    a is ByteArray && b is ByteArray -> a.contentEquals(b)
    a is ShortArray && b is ShortArray -> a.contentEquals(b)
    a is CharArray && b is CharArray -> a.contentEquals(b)
    else -> a == b
}
