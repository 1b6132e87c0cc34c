/*
 * Holds the dp padding that the talker pager uses for its list's side padding and for working out
 * card width.
 */
package com.torleren.ui.main.thumbs

internal object ThumbDimens {

    /**
     * 主播缩略图两侧间距
     */
    const val talkerPaddingDp = 10.5f
}
