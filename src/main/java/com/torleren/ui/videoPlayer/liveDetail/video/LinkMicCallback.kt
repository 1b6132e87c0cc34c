/*
 * Wraps a Polyv cloud-class live media fragment as a (Boolean) -> Unit callback, so that link-mic
 * join-status updates passed to invoke can reach that fragment's video view.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassLiveMediaViewFragment

class LinkMicCallback(
    private val fragment: BasePolyvCouldClassLiveMediaViewFragment,
) : (Boolean) -> Unit {

    override fun invoke(isJoined: Boolean) {
        val videoView = fragment.getVideoView() as PolyvCloudClassVideoView
    }

}
