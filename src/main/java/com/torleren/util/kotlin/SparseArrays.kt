package com.torleren.util.kotlin

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.collection.SparseArrayCompat

fun <T> SparseArrayCompat<T>.containsValue(value: T) = containsValue(value)

/**
 * Returns the value for the given [key] or updates with [defaultValue].
 */
fun SparseIntArray.getOrPut(key: Int, defaultValue: (key: Int) -> Int): Int =
    if (indexOfKey(key) >= 0)
        get(key)
    else
        defaultValue(key).also { put(key, it) }

/**
 * Returns the value for the given [key] or updates with [defaultValue].
 */
inline fun <T> SparseArray<T>.getOrPut(key: Int, defaultValue: (key: Int) -> T): T =
    get(key) ?: defaultValue(key).also { put(key, it) }

/**
 * Returns a [IntArray] containing all of the keys in this [SparseArray].
 */
fun <T> SparseArray<T>.keys(): IntArray {
    // The keys come out in the array's own ascending key order, and the result is empty for an
    // empty array.
    return IntArray(size()) { this.keyAt(it) }
}
