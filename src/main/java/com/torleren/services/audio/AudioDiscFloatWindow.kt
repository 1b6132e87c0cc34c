/*
 * Shows a floating overlay for audio playback, with the cover image spinning like a record and a
 * circular progress bar read from the service's presenter. showDisc first clears any earlier
 * content through dismiss, then inflates the layout and starts an endless rotation animator and a
 * progress Runnable that reposts itself. onVisibilityChanged pauses and resumes both of them, and
 * dismiss cancels them and empties the layout.
 */
package com.torleren.services.audio

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.UiThread
import com.torleren.bean.MediaPlayable
import com.torleren.component_media.R
import com.torleren.view.CircleProgressView
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.services.floatting.FloatWindowFrameLayout
import overlay.OverlayWindow

/**
 * 音频播放的悬浮窗口
 * 显示黑胶盘旋转
 */
class AudioDiscFloatWindow<H : AudioPlayerService2.AudioPresenter>(
    private val service: AudioPlayerService2<*, H>
) : OverlayWindow(service) {

    private val layout = FloatWindowFrameLayout(service, windowManager, layoutParams)

    override val contentView: FloatWindowFrameLayout get() = layout

    private var animator: Animator? = null
    private var progressUpdater: Runnable? = null

    @UiThread
    override fun dismiss() {

        // Cancelling and nulling the animator here means that later visibility changes find
        // nothing to pause or resume.
        animator?.cancel()
        animator = null
        super.dismiss()
        with(contentView) {
            removeAllViews()
        }
        progressUpdater = null

    }

    override fun onVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            animator?.resume()
            progressUpdater?.let { updater ->

                contentView.apply {
                    // Removing the callback before posting keeps only one copy of the update loop
                    // queued, even when the window becomes visible several times in a row.
                    removeCallbacks(updater)
                    post(updater)
                }

            }
        } else {
            progressUpdater?.let { updater ->
                contentView.apply {

                    removeCallbacks(updater)
                }
            }

            animator?.pause()
        }
    }

    fun CircleProgressView.updateProgress() {
        // A duration of 0, or a missing presenter, falls back to a max of 100 so the bar keeps a
        // non-zero range; with no presenter the bar reads 0 of 100.
        setMax(service.presenter?.duration?.takeIf { it != 0 } ?: 100)
        setCurrent(service.presenter?.currentPosition ?: 0)
    }

    @UiThread
    fun showDisc() {
        // Calling dismiss first means a second showDisc does not stack views or leave an old
        // animator running.
        dismiss()
        contentView.run {


            val view = LayoutInflater.from(service).inflate(R.layout.audio_disc_layout, this, false)

            val coverView = view.findViewById<ImageView>(R.id.iv_cover)

            setImageUrlOrRes(
                coverView, (service.playableDetail as MediaPlayable).cover, 0
            )

            // One full turn from 0 to 360 degrees every 7000 ms, linear and repeated forever,
            // gives a steady speed of about 51.4 degrees per second.
            val objectAnimator = ObjectAnimator.ofFloat(coverView, View.ROTATION, 0F, 360F)

            objectAnimator.apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 7000
                start()
            }

            animator = objectAnimator

            progressUpdater = view.findViewById<CircleProgressView>(R.id.rv_progress).let { progressView ->
                //进度更新, 创建后立即执行一次
                return@let Runnable {
                    progressView.updateProgress()
                    // Reposts whatever the progressUpdater field holds at that moment, so after
                    // the immediate first run below the bar refreshes about three times a second.
                    contentView.postDelayed(progressUpdater, 300)
                }
            }
            progressUpdater?.run()

            addView(view)

        }
    }

}
