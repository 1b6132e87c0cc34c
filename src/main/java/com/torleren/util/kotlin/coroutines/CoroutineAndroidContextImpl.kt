/*
 * Implements AndroidCoroutineContext as a plain context element keyed by
 * AndroidCoroutineContext.Key, so adding it to a context replaces any earlier element of that
 * type.
 */
package com.torleren.util.kotlin.coroutines

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * android的[CoroutineContext].
 * @param androidContext [AndroidCoroutineContext.androidContext]
 * @param fragmentHost [AndroidCoroutineContext.fragmentHost]
 */
class CoroutineAndroidContextImpl(
    override val androidContext: Context,
    override val fragmentHost: Fragment?
) : AbstractCoroutineContextElement(AndroidCoroutineContext),
    AndroidCoroutineContext {

    /**
     * Lists both held values.
     */
    override fun toString(): String =
        "CoroutineAndroidContextImpl(androidContext=$androidContext, fragmentHost=$fragmentHost)"
}
