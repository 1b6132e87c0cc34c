/*
 * Declares a callback interface with a single no-argument onDismiss method.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

interface HintCallback {
    fun onDismiss()
}
