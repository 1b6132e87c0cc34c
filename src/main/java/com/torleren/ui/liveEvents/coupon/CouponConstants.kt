/*
 * Holds the integer tab keys for the unused, used and expired coupon lists.
 */
package com.torleren.ui.liveEvents.coupon

interface CouponConstants {
    companion object Holder {
        const val HOLDER_TAB_UNUSED: Int = 0

        const val HOLDER_TAB_USED: Int = 1

        const val HOLDER_TAB_EXPIRED: Int = 2
    }
}
