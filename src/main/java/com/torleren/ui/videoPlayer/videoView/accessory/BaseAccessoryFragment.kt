package com.torleren.ui.videoPlayer.videoView.accessory

import com.torleren.base.fragment.BaseFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.PlayRender

/**
 * 附属于媒体视图Fragment的配件Fragment基类。
 */
open class BaseAccessoryFragment : BaseFragment(), MediaAccessory {

    /**
     * lateinit: reading this before the host sets it throws UninitializedPropertyAccessException.
     */
    override lateinit var mediaViewFragment: BaseAccessoryMediaViewFragment<*, *>

    override fun <T : Any> findAccessory(type: Class<T>): T? = super.findAccessory(type)

    override val renderer: PlayRender<*> get() = super.renderer

}
