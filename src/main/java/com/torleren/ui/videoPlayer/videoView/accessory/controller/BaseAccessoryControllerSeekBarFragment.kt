/*
 * Keeps a seek bar in step with the renderer's player control and turns user drags into delayed
 * seeks. A self-reposting runnable reads duration, buffer and position about every 300 ms while
 * the fragment is resumed and not hidden. It starts on resume, on unhide, on play state 5 while
 * visible and on each seek-complete broadcast. It stops on pause, on hide and when a drag begins.
 * Subclasses supply seekBar and may extend updateProgress.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.MediaController
import android.widget.SeekBar
import androidx.annotation.CallSuper
import com.torleren.services.MediaPlayServiceSeekCompileReceiver
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.DelayedSeeker
import com.torleren.util.SafeHandler

/**
 * 附件
 *
 */
abstract class BaseAccessoryControllerSeekBarFragment : BaseAccessoryFragment() {

    /**
     * Each run first clears its own queued copy, so starting it from several callbacks does not
     * stack parallel loops.
     */
    val progressRunnable: Runnable = object: Runnable {

        override fun run() {
            removeCallbacks(this)
            // Returns without re-posting, which ends the loop until onResume or an unhide runs it
            // again.
            if (isHidden || !isResumed) return
            val control = renderer.playerControl
            updateProgress(control)

            postDelayedIfAlive(this, 300)
        }
    }

    abstract val seekBar:SeekBar

    /**
     * Skipped with no view or a GONE bar; for example duration 120000 and bufferPercentage 25 give
     * secondaryProgress 30000.
     */
    @CallSuper
    open fun updateProgress(control: MediaController.MediaPlayerControl) {
        if (view == null) return

        val bar = seekBar
        if (bar.visibility == View.GONE) {
            return
        }
        val duration = control.duration
        bar.max = duration
        bar.secondaryProgress = duration * control.bufferPercentage / 100
        bar.progress = control.currentPosition
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing runs one refresh at once, and that run re-posts itself.
        if (hidden) removeCallbacks(progressRunnable)
        else progressRunnable.run()

    }

    override fun onPause() {
        super.onPause()
        removeCallbacks(progressRunnable)
    }

    override fun onResume() {
        super.onResume()
        progressRunnable.run()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            // 状态为 5 时立即刷新进度
            if (it == 5 && isVisible && isResumed) {
                progressRunnable.run()
            }
        }
        // Registered against the view lifecycle, so the bar refreshes right after a seek lands.
        MediaPlayServiceSeekCompileReceiver {progressRunnable.run()}.register(requireContext(), viewLifecycleOwner)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            val seeker = SeekBarSeeker(this@BaseAccessoryControllerSeekBarFragment, SafeHandler.FACTORY.create(viewLifecycleOwner))

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress set by updateProgress arrives with fromUser false, so polling never
                // triggers seeks.
                if (!fromUser) return
                // 延时seek
                seeker.scheduleSeek(progress)
            }

            // Nothing here or in onStopTrackingTouch restarts polling; the seek-complete receiver,
            // play-state observer or lifecycle callbacks do.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 取消更新
                removeCallbacks(progressRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    /**
     * control is a getter, so each seek reads the renderer's current player control.
     */
    private class SeekBarSeeker(
        private val fragment: BaseAccessoryControllerSeekBarFragment,
        handler: Handler
    ) : DelayedSeeker(handler) {
        override val control: MediaController.MediaPlayerControl get() = fragment.renderer.playerControl
    }
}
