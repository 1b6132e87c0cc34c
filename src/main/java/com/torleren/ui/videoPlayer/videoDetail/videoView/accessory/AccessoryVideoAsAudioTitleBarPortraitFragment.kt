/*
 * Portrait title bar variant that hides the speed icon, the speed text and the DLNA icon. It hides
 * them after view creation and again after each visibility refresh, so the parent's own updates
 * never leave them shown.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.view.View

/**
 * 播放视频转音频时的标题栏（竖屏）
 *
 * 改造点：细节屏蔽
 */
class AccessoryVideoAsAudioTitleBarPortraitFragment : AccessoryVideoTitleBarPortraitFragment() {

    override fun onViewVisibleChange() {
        // Applied after super so the parent refresh cannot re-show the speed or DLNA controls.
        super.onViewVisibleChange()
        // 隐藏倍速调整按钮
        viewBinding.speedIcon.visibility = View.GONE
        viewBinding.speedText.visibility = View.GONE
        // 隐藏安装组件按钮
        viewBinding.dlnaIcon.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 隐藏倍速调整按钮
        viewBinding.speedIcon.visibility = View.GONE
        viewBinding.speedText.visibility = View.GONE
        // 隐藏安装组件按钮
        viewBinding.dlnaIcon.visibility = View.GONE
    }
}
