package com.torleren.util.kotlin

import androidx.fragment.app.Fragment

/**
 * The nearest object of type [clazz] among this fragment, its ancestors (parent fragments, inner
 * first) and finally its activity; null when none is.
 */
fun <T> Fragment.findInstance(clazz: Class<T>): T? {
    var f: Fragment? = this
    while (f != null) {
        if (clazz.isInstance(f)) return clazz.cast(f)
        f = f.parentFragment
    }
    val host = activity
    return if (clazz.isInstance(host)) clazz.cast(host) else null
}
