/*
 * Wires a FragmentVisibilityController into an accessory fragment without a seek bar. It forwards
 * configuration changes, view teardown, hide/show and resume to the controller, and subclasses
 * hear of visibility changes through onViewVisibleChange.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import visibility.FragmentVisibilityController

/**
 * 附件
 *
 */
open class BaseAccessoryVisibleAnimateFragment(
    gravity: Int,
    focusOrientation: Int,
) : BaseAccessoryFragment() {

    /**
     * Created without locking on first use; constructor arguments are captured for it.
     */
    private val controllerLazy: Lazy<FragmentVisibilityController> = lazy(LazyThreadSafetyMode.NONE) {
        FragmentVisibilityController(this, gravity, focusOrientation, ::onViewVisibleChange)
    }

    val controller: FragmentVisibilityController get() = controllerLazy.value

    /**
     * 视图可见性变化时回调
     */
    open fun onViewVisibleChange() {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        controller.onConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controller.cancelAnimation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        controller.onVisibilityChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        controller.notifyVisibilityChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted after super.onViewCreated, so the controller refreshes once the view exists.
        controller.postRefresh()

    }
}
