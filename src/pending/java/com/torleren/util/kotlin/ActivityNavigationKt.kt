package com.torleren.util.kotlin

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard

inline fun <reified T> p0.a_2.getTyped(): T {
    @Suppress("UNCHECKED_CAST")
    return p(T::class.java) as T
}

/**
 * The default requestCode of -1 requests no result. onArrival runs only when navigation arrives.
 */
fun Postcard.navigate(fromActivity: Activity, requestCode: Int = -1, onArrival: (Postcard) -> Unit) {
    navigation(fromActivity, requestCode, ArrivalCallback(onArrival))
}

fun Postcard.navigate(fromActivity: Activity, onArrival: (Postcard) -> Unit) {
    navigation(fromActivity, -1, ArrivalCallback(onArrival))
}
