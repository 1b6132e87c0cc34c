package com.torleren.util.kotlin

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * 封装常用api - SAM转换 - 只关注到达的结果
 */
internal fun ArrivalCallback(action: (Postcard) -> Unit): NavigationCallback {
    // Only onArrival is forwarded. Found, lost and interrupted navigations invoke nothing, so
    // callers get no signal when navigation does not arrive.
    return object : NavigationCallback {
        override fun onFound(postcard: Postcard) {
            // This postcard was found in the routing table
        }

        override fun onLost(postcard: Postcard) {
            // This postcard was lost in the routing table
        }

        override fun onArrival(postcard: Postcard) {
            action(postcard)
        }

        override fun onInterrupt(postcard: Postcard) {
            // This navigation process was interrupted by the interceptor
        }
    }
}
