/*
 * Reuses the landscape video controller, but keeps the resolution label hidden both after the view
 * is created and after every visibility refresh.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.view.View

/**
 * 播放视频转音频时的控制器（横屏）
 *
 * 改造点：细节屏蔽
 */
class AccessoryVideoAsAudioControllerLandscapeFragment : AccessoryVideoControllerLandscapeFragment() {

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // Runs after super, which shows this label when the config supports resolution switching,
        // so GONE is the value that remains.
        viewBinding.tvResolution.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvResolution.visibility = View.GONE
    }
}
