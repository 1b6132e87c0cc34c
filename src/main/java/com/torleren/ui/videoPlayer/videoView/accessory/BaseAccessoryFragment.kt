/*
 * Base class for media-view accessories. It implements AccessoryHost by forwarding findAccessory
 * and renderer to the interface's own implementations.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import com.torleren.base.fragment.BaseFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.PlayRender

/**
 * 附属于媒体视图Fragment的配件Fragment基类。
 */
open class BaseAccessoryFragment : BaseFragment(), AccessoryHost {

    /**
     * lateinit, so it must be assigned before first read.
     */
    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    override fun <T> findAccessory(type: Class<T>): T? = super.findAccessory(type)

    override val renderer: PlayRender<*> get() = super.renderer

}
