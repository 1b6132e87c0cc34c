/*
 * Declares one method, refresh(), with no arguments or result.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

interface Refreshable {

    fun refresh()
}
