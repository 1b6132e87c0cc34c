/*
 * Caches a value per Context through WeakCache, but first unwraps ContextWrappers that aren't
 * Activities, so those wrappers resolve through their base context.
 */
package com.torleren.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 当Context是ContextWrapper且不是[Activity]的实例时，改用其baseContext取值。
 */
class BaseContextLazy<R : Any>(creator: () -> R) : WeakCache<Context, R>(creator) {

    override fun resolve(thiz: Context): R {
        // Recurses until it reaches a non-wrapper or an Activity; for example, a plain
        // ContextWrapper around an Activity resolves with that Activity.
        return if (thiz is ContextWrapper && thiz !is Activity) this.resolve(thiz.baseContext) else super.resolve(thiz)
    }
}
