/*
 * Caches one ViewScope per view; getViewScope returns the cached scope or creates and registers a
 * new one.
 */
package com.torleren.util.kotlin.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal val viewScopes = mutableMapOf<View, ViewScope>()

/**
 * 获取与[view]关联的[CoroutineScope]，View被detach时绑定的job会被cancel。
 */
internal fun getViewScope(view: View): CoroutineScope {
    return viewScopes[view] ?: ViewScope(view).apply {
        viewScopes[view] = this//与close中的remove相对应
    }
}
