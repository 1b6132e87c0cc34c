/*
 * A single-property contract through which any host type hands its toggle list to touch code.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityToggleList

/**
 * 持有播放器控件列表的触摸层：单击播放器时统一显示/隐藏[accessory]中的控件
 */
interface AccessoryHost {
    val accessory: VisibilityToggleList
}
