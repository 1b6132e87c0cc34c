package com.torleren.ui.videoPlayer.liveDetail.video.accessory

/**
 * An accessory that lays itself out differently in landscape and is told when the orientation changes.
 */
interface LandscapeAware {

    fun onLandscapeChanged(isLandscape: Boolean)

    fun isLandscape(): Boolean
}
