/*
 * Adds a FragmentVisibilityController to the seek-bar fragment and forwards lifecycle events to
 * it. Those events are configuration changes, view teardown (cancel animation), hide/show, resume
 * and view creation (post refresh). The seek-bar listener set by the superclass is replaced by one
 * that also cancels the controller's pending hide while the user drags.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.MediaController
import android.widget.SeekBar
import com.torleren.ui.videoPlayer.videoView.accessory.touch.DelayedSeeker
import com.torleren.util.SafeHandler
import visibility.FragmentVisibilityController

/**
 * 附件
 *
 */
abstract class BaseAccessoryControllerSeekBarVisibleAnimateFragment(
    gravity: Int,
    focusOrientation: Int,
) : BaseAccessoryControllerSeekBarFragment() {

    /**
     * Built on first access with no locking, so it must only be touched from one thread; the
     * constructor's gravity and focusOrientation are captured here.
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
        // super runs first, stopping or restarting progress polling before the controller reacts.
        controller.onVisibilityChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        controller.notifyVisibilityChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.postRefresh()

        // A SeekBar keeps a single listener, so this replaces the one super.onViewCreated
        // attached.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            val seeker =
                VisibleSeekBarSeeker(this@BaseAccessoryControllerSeekBarVisibleAnimateFragment, SafeHandler.FACTORY.create(viewLifecycleOwner))

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                // 延时更新
                seeker.scheduleSeek(progress)
            }

            // Neither cancelled callback is rescheduled when the drag ends.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 取消更新
                removeCallbacks(progressRunnable)
                // 取消隐藏显示。
                removeCallbacks(controller.hideRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

        })
    }

    /**
     * Duplicates the superclass's seeker because that one is private.
     */
    private class VisibleSeekBarSeeker(
        private val fragment: BaseAccessoryControllerSeekBarVisibleAnimateFragment, handler: Handler
    ) : DelayedSeeker(handler) {

        override val control: MediaController.MediaPlayerControl get() = fragment.renderer.playerControl

    }
}
