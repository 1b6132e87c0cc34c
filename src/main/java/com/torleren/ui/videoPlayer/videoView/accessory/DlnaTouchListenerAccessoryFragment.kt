/*
 * Turns horizontal scroll gestures over the player into seek scrubbing with an on-screen progress
 * readout. Each scroll moves a ProgressSeekHelper, then the bar and time text are refreshed from
 * its pending position and from the renderer's duration and buffer. When the gesture ends, the
 * overlay hides and the helper's position resets. The helper is created in onViewCreated, so
 * gestures and configuration changes must arrive after the view exists.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaTouchListenerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AbsVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.ProgressSeekHelper
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekTouchListener
import com.torleren.ui.videoPlayer.videoView.accessory.touch.TouchAction
import com.torleren.util.SafeHandler
import com.torleren.viewModel.TimeFormatter

/**
 * 手势监听器。
 */
class DlnaTouchListenerAccessoryFragment :
    AbsVideoTouchListenerAccessoryFragment() {

    /**
     * 进度调节控制辅助类。
     */
    private lateinit var progressHelper: ProgressSeekHelper

    private lateinit var binding: FragmentAccessoryDlnaTouchListenerBinding

    override val touchFunctions: Array<TouchAction>
        get() {
            // The getter builds a new array and listener on each read, with the SeekTouchListener
            // bound to the current context.
            return arrayOf(object : SeekTouchListener(requireContext()) {
                override fun onScroll(distanceX: Float) {
                    val control = renderer.playerControl
                    // The helper is first moved by distanceX; pendingPosition
                    // is read from it afterwards.
                    progressHelper.scrubBy(distanceX)
                    // 使用控制组件显示当前状况!
                    binding.clProgress.visibility = View.VISIBLE
                    //progress
                    val progress = progressHelper.pendingPosition
                    val duration = control.duration
                    binding.proProgress.run {
                        this.progress = progress
                        // The buffer percentage becomes a position on the same scale as max: 40%
                        // of a 300000 duration gives 40 * 300000 / 100 = 120000, and multiplying
                        // before dividing keeps integer precision.
                        secondaryProgress = control.bufferPercentage * duration / 100
                        this.max = duration
                    }
                    val progressStr = TimeFormatter.format(progress)
                    val durationStr = TimeFormatter.format(duration)
                    //upDateText.
                    binding.tvProgress.text = progressStr + "/" + durationStr
                }
            })
        }

    override fun onGestureEnd() {
        // 隐藏组件
        binding.volumeContainer.visibility = View.GONE
        binding.clProgress.visibility = View.GONE
        progressHelper.resetPosition()
    }

    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)
        progressHelper.resetProgressStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaTouchListenerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is tied to the view lifecycle, and the helper takes its control from the
        // renderer when it is created.
        val handler = SafeHandler.FACTORY.create(viewLifecycleOwner)
        progressHelper = object : ProgressSeekHelper(playerView, handler) {
            override val control: MediaController.MediaPlayerControl = renderer.playerControl
        }

        // 根据渲染组件的播放状态显示或隐藏
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            // A null state or any state other than 8 and 7 shows the overlay; only those two
            // states hide it.
            view.visibility = if (it == null || (it != 8 && it != 7)) View.VISIBLE else View.GONE
        }
    }
}
