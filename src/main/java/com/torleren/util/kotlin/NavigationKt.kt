/*
 * Fragment versions of ARouter Postcard navigation. Each one builds a FragmentContextActivity from
 * the fragment and navigates with it and a request code. Some overloads also pass a callback, or
 * an arrival-only callback made by ArrivalCallback; the overload without a request code passes -1.
 */
package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

fun Postcard.navigateForResult(fragment: Fragment, requestCode: Int) {
    navigation(FragmentContextActivity(fragment), requestCode)
}

fun Postcard.navigateForResultWithCallback(
    fragment: Fragment,
    requestCode: Int,
    callback: NavigationCallback?
) {
    navigation(FragmentContextActivity(fragment), requestCode, callback)
}

fun Postcard.navigateForResult(
    fragment: Fragment,
    requestCode: Int,
    onArrival: (Postcard) -> Unit
) {
    navigateForResultWithCallback(fragment, requestCode, ArrivalCallback(onArrival))
}

fun Postcard.navigateForResult(fragment: Fragment, onArrival: (Postcard) -> Unit) {
    navigateForResultWithCallback(fragment, -1, ArrivalCallback(onArrival))
}
