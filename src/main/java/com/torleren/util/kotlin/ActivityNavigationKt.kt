/*
 * Kotlin helpers over ARouter: a reified lookup of a service by class, and Postcard navigation
 * from an Activity whose callback reacts only to arrival.
 */
package com.torleren.util.kotlin

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

inline fun <reified T> ARouter.getTyped(): T {
    @Suppress("UNCHECKED_CAST")
    return navigation(T::class.java) as T
}

fun Postcard.navigate(fromActivity: Activity, requestCode: Int = -1, onArrival: (Postcard) -> Unit) {
    navigation(fromActivity, requestCode, ArrivalCallback(onArrival))
}

fun Postcard.navigate(fromActivity: Activity, onArrival: (Postcard) -> Unit) {
    navigation(fromActivity, -1, ArrivalCallback(onArrival))
}
