/*
 * Mutable holder for one review status, zero by default; @JvmOverloads also gives Java a
 * no-argument constructor.
 */
package com.torleren.bean.growth

data class UserCenterCheckReview
@JvmOverloads constructor(
    var review_status: Int = 0
)
