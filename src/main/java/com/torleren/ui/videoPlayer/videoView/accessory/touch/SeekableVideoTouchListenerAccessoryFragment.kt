/*
 * Adds seeking gestures on top of VideoTouchListenerAccessoryFragment. A horizontal drag scrubs a
 * pending position, which is shown in a progress bar and text. A long press while playing either
 * rewinds 4000 every second (left half of the screen) or plays at 3x (right half), with a tip and
 * a short vibration. onViewCreated builds the seek helper and the tip fragment and installs the
 * long-press detector; onGestureEnd undoes whatever the gesture started, and savedSpeed carries
 * the earlier speed between the two.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.MediaController
import androidx.fragment.app.Fragment
import com.torleren.component_media.R
import com.torleren.util.SafeHandler
import com.torleren.util.kotlin.getOrAddFragmentInto
import com.torleren.viewModel.TimeFormatter
import feedback.vibrateShort
import kotlin.math.max

/**
 * 可手势seek触摸控制fragment.
 */
class SeekableVideoTouchListenerAccessoryFragment : VideoTouchListenerAccessoryFragment() {

    /**
     * The getter appends a seek action to the parent's actions. Each read builds a new listener
     * through requireContext, so it must be read only while the fragment is attached.
     */
    override val touchFunctions: Array<TouchAction>
        get() = super.touchFunctions + object : SeekTouchListener(requireContext()) {

            override fun onSeekProgress(distanceX: Float) {
                // 调整进度
                val mediaPlayerControl = renderer.playerControl
                progressHelper.scrubBy(distanceX)
                viewBinding.run {
                    progressLayout.visibility = View.VISIBLE
                    val pendingPosition = progressHelper.pendingPosition//修改后玩家进度
                    val duration = mediaPlayerControl.duration
                    progressBar.progress = pendingPosition
                    // Multiplying before dividing keeps integer precision. For example, a duration
                    // of 200000 at 50 percent gives 100000, and a duration of 199 at 50 percent
                    // gives 99 instead of 0.
                    progressBar.secondaryProgress = duration * mediaPlayerControl.bufferPercentage / 100
                    progressBar.max = duration
                    // Shows the text as pending position / total duration.
                    progressText.text = "${TimeFormatter.format(pendingPosition)}/${TimeFormatter.format(duration)}"
                }

            }
        }

    override fun onGestureEnd() {
        super.onGestureEnd()
        viewBinding.progressLayout.visibility = View.GONE
        progressHelper.resetPosition()
        // A long press counts as active only while the tip is visible, and isRewinding tells which
        // of the two effects to undo.
        if (longPressFragment.isVisible) {
            longPressFragment.hideTip()
            if(longPressFragment.isRewinding()) {
                // Stops the repeating rewind that seekBack keeps posting.
                removeCallbacks(seekBackTask)
            }
            else {
                // Restores the speed stored when the long press began. It then goes back to 1F, so
                // a later restore without a new long press sets normal speed.
                renderer.playbackSpeed.speed = savedSpeed
                savedSpeed = 1F
            }
        }
    }

    /**
     * Kept as a single instance so the same Runnable can be posted and later removed.
     */
    private val seekBackTask = Runnable { seekBack() }

    //长按快退
    private fun seekBack() {
        val playerControl = renderer.playerControl
        val seekBackTime = 4000//快退的时间
        val currentPosition = playerControl.currentPosition//当前播放位置
        // A position of 10000 goes to 6000, while a position of 2500 is clamped to 0.
        playerControl.seekTo(max(0, currentPosition - seekBackTime))
        // Posts itself again after 1000 ms, so holding the press rewinds 4000 per second until
        // onGestureEnd removes the task.
        postDelayedIfAlive(seekBackTask, 1000L)
    }

    private lateinit var progressHelper: ProgressSeekHelper
    private lateinit var longPressFragment: OnLongPressTouchFragment
    private var savedSpeed: Float = 1F

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resets the helper's progress step on every configuration change, such as a rotation.
        progressHelper.resetProgressStep()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same view choice as the base class. The helper's handler is tied to
        // viewLifecycleOwner, and control is read from renderer.playerControl when the helper is
        // created.
        progressHelper = object : ProgressSeekHelper(renderer.run { if (this is Fragment) this.view else null } ?: view, SafeHandler.FACTORY.create(viewLifecycleOwner)) {
            override val control: MediaController.MediaPlayerControl = renderer.playerControl
        }
        // The tip fragment lives in R.id.v_root under the tag "longPress", and the lambda supplies
        // a new instance when one is needed.
        longPressFragment = childFragmentManager.getOrAddFragmentInto(
            R.id.v_root,
            "longPress",
            OnLongPressTouchFragment::class.java,
            false
        ) { OnLongPressTouchFragment() }
        // Must follow super.onViewCreated, which assigns touchGestureListener.
        touchGestureListener.setupGestureDetector(
            requireContext(),
            onlyOnTouchPlaying = true,
            object : GestureDetector.SimpleOnGestureListener() {
                // Does nothing unless the player is playing and the speed can be changed.
                override fun onLongPress(e: MotionEvent) {
                    // 播放中才有效果
                    if (!renderer.playerControl.isPlaying)
                        return
                    val playbackSpeed = renderer.playbackSpeed
                    if (playbackSpeed.isSpeedChangeable) {
                        // 按下位置在左半边快退,右半边快进
                        val x = e.x
                        // Example with a width of 1080: a press at x=400 is below 540 and rewinds,
                        // while a press at x=700 speeds up.
                        if (x < viewBinding.root.measuredWidth / 2) {
                            // 快退
                            seekBack()
                            longPressFragment.showTip(true, "长按快退x3")
                        } else {
                            // Saves the current speed so that release can restore it; for example,
                            // 1.5x returns to 1.5x.
                            savedSpeed = playbackSpeed.speed
                            playbackSpeed.speed = 3.0F
                            longPressFragment.showTip(false, "长按快进x3")
                        }
                        // Vibrates only after one of the two branches has run.
                        vibrateShort(requireContext())
                    }
                }
            })
    }
}
