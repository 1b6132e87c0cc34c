/*
 * Config whose URL comes from applying the chosen define to the video resolution.
 */
package com.torleren.ui.videoPlayer.videoView.render

import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine

data class VideoResolutionPlayConfig(val videoResolution: VideoResolution, var resolutionDefine: VideoResolutionDefine, var position: Int = -1) {
    val playUrl: String? get() = resolutionDefine(videoResolution)
    /**
     * True only when the chosen define equals the resolution's local offline define, which lets
     * playback skip the network check.
     */
    val isLocalOffline: Boolean get() = resolutionDefine == videoResolution.localOfflineResolutionDefine
}
