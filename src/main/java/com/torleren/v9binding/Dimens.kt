/*
 * Spacing shared by binders in this package for side insets and gaps.
 */
package com.torleren.v9binding

internal object Dimens {
    /**
     * 横向列表的默认左右边距（dp）。
     */
    const val DEFAULT_PADDING_DP = 11f
}
