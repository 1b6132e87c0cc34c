/*
 * Enforces a five-minute preview cap on playback and shows a short demo hint near the start. A
 * self-reposting runnable polls the renderer's position every 300 ms. It toggles the hint and,
 * once the cap is reached, pauses playback and attaches LimitVideoHintFragment as a child.
 * Play-state changes rerun the poll at once, and onDismiss removes the layer, rewinds and resumes.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryLimitHintBinding
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoDetail.videoView.HintCallback
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoHintFragment
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryHost
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 视频演示提示控件。
 * @see LimitVideoHintFragment
 */
class LimitHintAccessoryFragment : BaseAccessoryFragment(), HintCallback {
    companion object {
        /**
         * Preview cap in milliseconds: 1000 × 60 × 5 = 300000, five minutes; the renderer also
         * clamps seeks to it.
         */
        const val LIMIT_MILLIS = 1000L * 60L * 5L
    }

    private lateinit var viewBinding: FragmentAccessoryLimitHintBinding
    private val limitHintFragment: LimitVideoHintFragment by lazy { LimitVideoHintFragment() }
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        )["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]
    }

    /**
     * Example: at position 3000 with the host accessory hidden, the hint shows; at 6000 it hides;
     * at 300000 playback pauses and the limit layer appears. The check keeps re-firing after that.
     */
    private val progressChecker: Runnable = Runnable {
        val control = renderer.playerControl
        val currentPosition = control.currentPosition
        val showing = findAccessory(AccessoryHost::class.java)?.accessory?.isVisible == true
        viewBinding.tvDemoHint.visibility =
            if (currentPosition.toLong() < 1000L * 5L && !showing) VISIBLE else GONE
        if (currentPosition.toLong() >= LIMIT_MILLIS) {
            if (control.isPlaying) control.pause()
            showLimitFragment()
        }
        postDelayedIfAlive(progressChecker, 300L)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAccessoryLimitHintBinding.inflate(inflater, container, false)
        .also { viewBinding = it }.root

    private fun showLimitFragment() {
        // The poll keeps calling this after the cap, so the same fragment would be added on every
        // tick without this guard.
        if (limitHintFragment.isAdded) return
        //退出全屏
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        // commitNow attaches synchronously, so the next tick already sees isAdded as true.
        childFragmentManager.beginTransaction()
            .add(R.id.v_root, limitHintFragment).commitNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //进度变化检查
        progressChecker.run()

        viewBinding.tvDemoHint.text = getString(
            if (viewModel.liveInfo.value?.info?.video_payment?.pay_type == 1)
                R.string.videoPlayer_demoPlayHint_vipFreePlaying
            else
                R.string.videoPlayer_demoPlayHint_payPlaying
        )

        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            if (it == 5 || it == 4) {
                // Drop the pending tick before running now, so only one polling chain stays queued
                // rather than two running side by side.
                removeCallbacks(progressChecker)
                progressChecker.run()
            }
        }

    }

    /**
     * Rewinding to zero puts the position back under the cap; otherwise the next tick would pause
     * playback and show the layer again.
     */
    override fun onDismiss() {
        //关闭限制层
        childFragmentManager.beginTransaction().remove(limitHintFragment).commitAllowingStateLoss()
        renderer.playerControl.apply {
            //滚动到初始位置
            seekTo(0)
            //播放
            start()
        }
        findAccessory(AccessoryHost::class.java)?.accessory?.hide()
    }

}
