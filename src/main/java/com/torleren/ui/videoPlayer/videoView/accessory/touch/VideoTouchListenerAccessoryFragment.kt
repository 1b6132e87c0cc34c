/*
 * Adds a volume swipe and a lock button on top of the touch listener base. The volume action owns
 * a vertical drag begun on the right half, sets the music stream relative to its start level and
 * shows a volume bar. onGestureEnd hides the bars and resets that action. The lock flips locked,
 * disables the player view and hides or shows the accessory list.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.torleren.component_media.databinding.FragmentAccessoryVideoTouchListenerBinding
import kotlin.math.abs

/**
 * 视频播放器的触摸控制：单击显示/隐藏控件，右半边上下滑动调节音量，锁定按钮锁定手势
 */
open class VideoTouchListenerAccessoryFragment : AbsVideoTouchListenerAccessoryFragment() {

    lateinit var viewBinding: FragmentAccessoryVideoTouchListenerBinding

    /** 锁定时不响应手势 */
    var locked = false
        private set

    /**
     * 右半边竖向滑动调节媒体音量：滑过视图高度对应最大音量
     */
    private inner class VolumeTouchAction(context: Context) : TouchAction {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        private var startVolume = -1

        /**
         * Refused while locked; the press must start right of centre and move mostly vertically
         * beyond the slop.
         */
        override fun accept(view: View, down: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
            !locked && down.x > view.width / 2f && abs(distanceY) > touchSlop && abs(distanceY) > abs(distanceX)

        override fun onMove(view: View, distanceX: Float, distanceY: Float) {
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Read once per gesture, so offsets stay relative to the volume at the press.
            if (startVolume < 0) startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val height = view.height.takeIf { it > 0 } ?: 1
            // 向上滑动为正
            val volume = (startVolume - distanceY / height * max).toInt().coerceIn(0, max)
            // Flags of 0 set the volume without showing the system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            viewBinding.volumeLayout.visibility = View.VISIBLE
            viewBinding.volumeBar.max = max
            viewBinding.volumeBar.progress = volume
        }

        fun reset() {
            startVolume = -1
        }
    }

    private var volumeAction: VolumeTouchAction? = null

    /**
     * Each read builds a new action and stores it in volumeAction, so onGestureEnd resets only the
     * one from the latest read.
     */
    override val touchFunctions: Array<TouchAction>
        get() = arrayOf(VolumeTouchAction(requireContext()).also { volumeAction = it })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoTouchListenerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.lockButton.setOnClickListener {
            locked = !locked
            it.isSelected = locked
            // a disabled player view takes no taps or gestures
            playerView.isEnabled = !locked
            if (locked) accessory.hide() else accessory.show()
        }
    }

    override fun onGestureEnd() {
        volumeAction?.reset()
        viewBinding.volumeLayout.visibility = View.GONE
        viewBinding.progressLayout.visibility = View.GONE
    }
}
