package com.torleren.v9binding

/* pager间隔 */
internal object PagerDimens {
    /** pager 两侧 间隔 */
    const val pagerSpacing: Float = 11f
}
