/*
 * Picks a FragmentManager: the host fragment's child manager first, else a FragmentActivity's
 * support manager, else null.
 */
package com.torleren.util.kotlin.coroutines

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * 从[AndroidCoroutineContext]中获取正确的[FragmentManager]，在fragment体系下返回fragment的[Fragment.getChildFragmentManager]
 */
fun AndroidCoroutineContext.findFragmentManager(): FragmentManager? {
    return fragmentHost?.childFragmentManager ?: (androidContext as? FragmentActivity)?.supportFragmentManager
}
