/*
 * Gives a host access to its media fragment: the renderer is read from
 * mediaFragment.renderFragment, and accessories are looked up among that fragment's descendants by
 * class.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.PlayRender
import com.torleren.util.kotlin.findDescendantFragment

/**
 * 有视频画面呈现组件的宿主组件。
 */
interface AccessoryHost {

    /**
     * 视频画面呈现组件[BaseAccessoryMediaViewFragment]。
     */
    var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    /**
     * 获取[PlayRender]
     */
    val renderer: PlayRender<*> get() = mediaFragment.renderFragment

    /**
     * 查找[mediaFragment]的子组件。
     */
    fun <T> findAccessory(type: Class<T>): T? {
        // The search is delegated to findDescendantFragment, rooted at mediaFragment.
        return mediaFragment.findDescendantFragment(type)
    }
}
