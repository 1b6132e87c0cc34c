package com.airbnb.lottie.compose

import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

/**
 * Represents a dynamic property value to set on a Lottie Animation.
 */
class m_2<T> internal constructor(
    /**
     * The animation property this new value or callback should be mapped to.
     */
    private val a: T,
    /**
     * The [KeyPath] indicating what content this property should be set to.
     */
    private val b: KeyPath,
    /**
     * A callback invoked on each frame to supply the value for this property.
     */
    private val c: (LottieFrameInfo<T>) -> T
) {
    /**
     * Uses a fixed [value] for every frame.
     */
    internal constructor(property: T, keyPath: KeyPath, value: T) : this(property, keyPath, { value })

    /**
     * With the fixed-value constructor, this callback ignores the frame info and returns the same
     * value on every frame.
     */
    fun a(): (LottieFrameInfo<T>) -> T = c

    fun b(): KeyPath = b

    /**
     * Returns the animation property this entry targets, not the value set on it.
     */
    fun c(): T = a
}
