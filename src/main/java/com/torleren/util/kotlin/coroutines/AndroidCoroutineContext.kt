/*
 * Defines a coroutine context element that carries an Android Context and an optional host
 * Fragment, looked up through the Key companion.
 */
package com.torleren.util.kotlin.coroutines

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineContext.Element]，包含android context以及fragmentHost.<br/>
 * 在fragment体系下，可通过[fragmentHost]获取正确的[FragmentManager]
 */
interface AndroidCoroutineContext : CoroutineContext.Element {
    /**
     * Used as coroutineContext[AndroidCoroutineContext] to fetch the element.
     */
    companion object Key : CoroutineContext.Key<AndroidCoroutineContext>

    val fragmentHost: Fragment?

    val androidContext: Context

    override fun toString(): String
}
