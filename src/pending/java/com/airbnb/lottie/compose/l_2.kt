@file:JvmName("l_2")

package com.airbnb.lottie.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Remembers a [k_2] holding the given dynamic properties.
 */
@Composable
fun c(vararg properties: m_2<*>): k_2 {
    // The vararg array is the remember key; the property list is rebuilt only when that key
    // changes.
    return remember(properties) {
        k_2(properties.toList())
    }
}

/**
 * @param property The property that will be set on the matching content when rendering.
 * @param value The new value to set on the property.
 * @param keys The content path of the properties that will be set. See [KeyPath] for more details.
 */
@Composable
fun <T> d(
    property: T,
    value: T,
    vararg keys: String
): m_2<T> {
    val keyPath = remember(keys) { KeyPath(*keys) }
    // The value is a key, so a changed value gives a new property object whose callback returns
    // the new value.
    return remember(keyPath, property, value) { m_2(property, keyPath, value) }
}

/**
 * @param property The property that will be set on the matching content when rendering.
 * @param keys The content path of the properties that will be set. See [KeyPath] for more details.
 * @param callback A lambda that will be invoked on each frame to allow customizing the value per frame.
 */
@Composable
fun <T> e(
    property: T,
    vararg keys: String,
    callback: (LottieFrameInfo<T>) -> T
): m_2<T> {
    val keyPath = remember(keys) { KeyPath(*keys) }
    // The latest callback is always read through the updated state.
    val callbackState by rememberUpdatedState(callback)
    // The callback is not a key. A new lambda on each recomposition keeps the same property
    // object, yet the latest lambda still runs through callbackState.
    return remember(keyPath, property) {
        m_2(property, keyPath) { callbackState(it) }
    }
}

/**
 * Wraps a per-frame lambda as a [LottieValueCallback].
 */
private fun <T> g(callback: (LottieFrameInfo<T>) -> T): LottieValueCallback<T> {
    return object : LottieValueCallback<T>() {
        override fun getValue(frameInfo: LottieFrameInfo<T>): T? {
            return callback(frameInfo)
        }
    }
}
