/*
 * Landscape title bar variant that hides the DLNA and share buttons. It hides them once the view
 * is created and again on every visibility change, so they stay hidden whatever the parent's
 * refresh sets.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.view.View

/**
 * 播放视频转音频时的标题栏（横屏）
 *
 * 改造点：细节屏蔽
 */
class AccessoryVideoAsAudioTitleBarLandscapeFragment : AccessoryVideoTitleBarLandscapeFragment() {

    override fun onViewVisibleChange() {
        // Setting GONE after super makes these values win over any visibility the parent refresh
        // just applied.
        super.onViewVisibleChange()
        // 隐藏安装组件按钮
        viewBinding.ivDlna.visibility = View.GONE
        // 隐藏分享按钮
        viewBinding.ivShare.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 隐藏安装组件按钮
        viewBinding.ivDlna.visibility = View.GONE
        // 隐藏分享按钮
        viewBinding.ivShare.visibility = View.GONE
    }
}
