package com.torleren.ui.videoPlayer.liveDetail.video.accessory

/**
 * Two flags that each turn off a touch view: the user's lock and a running live broadcast.
 */
interface TouchLockState {

    fun isTouchLocked(): Boolean

    fun setTouchLocked(value: Boolean)

    fun isLiving(): Boolean

    fun setLiving(value: Boolean)
}
