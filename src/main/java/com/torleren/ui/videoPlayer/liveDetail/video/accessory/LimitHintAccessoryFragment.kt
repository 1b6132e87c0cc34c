/*
 * Trial-viewing limit overlay. A runnable polls the player every 300 ms and shows the hint text
 * only in the first 5 seconds while no controller accessory is visible. Once the position reaches
 * LIMIT_MILLIS, it pauses playback, forces portrait and adds the unpaid view as a child fragment.
 * refresh undoes this by removing that fragment, restarting from 0 and hiding the controllers.
 * Polling starts in onViewCreated and restarts whenever the renderer's play state becomes 4 or 5.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLimitHintBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.UnpaidLiveMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryHost
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 带轮询的时间限制Fragment
 */
class LimitHintAccessoryFragment: BaseAccessoryFragment(), Refreshable {

    private lateinit var viewBinding: FragmentAccessoryLimitHintBinding

    /**
     * 过期后显示的Fragment
     */
    private val unpaidFragment by lazy { UnpaidLiveMediaViewFragment() }

    override fun refresh() {
        // commit(true) allows state loss, so removing the fragment does not throw after the state
        // has been saved.
        childFragmentManager.commit(true) {
            remove(unpaidFragment)
        }
        // 播放器重新从头开始
        with(renderer.playerControl) {
            seekTo(0)
            start()
        }
        // 隐藏所有控制器
        findAccessory(AccessoryHost::class.java)?.accessory?.hide()
    }

    private val pollRunnable = object : Runnable {
        override fun run() {
            val control = renderer.playerControl
            val currentPosition = control.currentPosition
            val isToggleVisible = findAccessory(AccessoryHost::class.java)?.accessory?.isVisible == true
            // Example: at 4_999 ms with no visible controller the hint shows; at 5_000 ms, or
            // while a controller is showing, it is hidden.
            viewBinding.hintText.isVisible = currentPosition < 5_000 && !isToggleVisible
            // The check runs only on each poll, so playback can run up to one 300 ms interval past
            // the limit before it pauses.
            if (currentPosition >= LIMIT_MILLIS) {
                if (control.isPlaying) {
                    control.pause()
                }
                showUnpaidFragment()
            }

            // Re-posts this same runnable for the next poll, which keeps the loop running.
            postDelayedIfAlive(this, 300)
        }
    }

    private fun showUnpaidFragment() {
        // The poll keeps calling this every 300 ms past the limit, so the guard keeps the
        // orientation request and the add from repeating.
        if (unpaidFragment.isAdded) return
        // 屏幕竖屏
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 显示未支付视图
        childFragmentManager.commitNow {
            // commitNow makes isAdded true at once, so the very next poll returns early.
            add(R.id.v_root, unpaidFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryLimitHintBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * 当前关联的[LiveViewModel]，ViewModel生命周期与宿主Activity绑定。
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first poll runs at once, then schedules the next ones itself.
        pollRunnable.run()
        viewBinding.hintText.text = getString(
            if (viewModel.liveInfo.value?.livePay?.pay_type == 1) {
                R.string.livePlayer_demoPlayHint_vipFreePlaying
            } else {
                R.string.livePlayer_demoPlayHint_payPlaying
            }
        )
        renderer.playStateLiveData.observe(viewLifecycleOwner) {
            if (it == 5 || it == 4) {
                // Pending polls are cleared before the immediate run, so only one polling loop
                // stays scheduled.
                removeCallbacks(pollRunnable)
                pollRunnable.run()
            }
        }
    }

    companion object {

        /**
         * 试看最长限时
         */
        const val LIMIT_MILLIS = 10 * 60_000L
    }
}
