/*
 * Extension checks report whether any fragment held directly by a fragment's child manager or by
 * an activity's support manager wants the back press.
 */
package com.torleren.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 判断当前FragmentManager中是否有处于活动状态并拦截返回键的子Fragment
 */
fun Fragment.hasActiveChildFragment(): Boolean {
    val fragments = childFragmentManager.fragments
    for (fragment in fragments) {
        // The checks run left to right, so canConsumeBackPress is asked only of fragments that are
        // resumed and visible. Nested children are not scanned.
        if (fragment is BackPressConsumer && fragment.isResumed && fragment.isVisible && fragment.canConsumeBackPress()) {
            return true
        }
    }
    return false
}

/**
 * 判断当前FragmentManager中是否有处于活动状态并拦截返回键的Fragment
 */
fun FragmentActivity.hasActiveSupportFragment(): Boolean {
    val fragments = supportFragmentManager.fragments
    for (fragment in fragments) {
        if (fragment is BackPressConsumer && fragment.isResumed && fragment.isVisible && fragment.canConsumeBackPress()) {
            return true
        }
    }
    return false
}
