/*
 * Plays a video ad described by a Flash, and runs the fallback Runnable whenever there is nothing
 * to show. If flash is still null when the fragment attaches, the fallback is posted and
 * onViewCreated stops early. Otherwise onViewCreated wires the buttons, loads the poster image,
 * and asks a VideoInstaller to fill the banner player. The installer's first callback starts the
 * countdown text, and its second runs the fallback, as does a false install result.
 */
package com.torleren.ui.videoPlayer.installer

import ad.AdHelper
import ad.AdTouchListener
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.main.Flash
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_video.databinding.FragmentAdVideoBinding
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.widget.CheckableImageButton
import image.ImageLoader
import player.PlayerType
import player.VideoInstaller
import text.SpanUtils
import util.ScreenUtils
import util.ViewUtils

/**
 * 视频广告
 */
class AdVideoFragment<VideoInfo>: AbsMediaViewFragment<VideoInfo>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    private lateinit var binding: FragmentAdVideoBinding

    /**
     * Must be assigned before the fragment attaches, because onAttach and onViewCreated both read
     * it only once.
     */
    var flash: Flash? = null

    /**
     * The default does nothing, so a caller that never replaces it gets no reaction to a missing
     * ad or a failed install.
     */
    var fallback: Runnable = Runnable{}

    override fun getVideoType(): Int = 0

    override fun isAutoPlay(): Boolean = false

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onAudioToggled(button: CheckableImageButton, checked: Boolean) {
        binding.bannerVideo.setEnableAudio(checked)
    }

    private fun onVipClick(view: View) {
        ARouter.getInstance().build("/vip/vipCenter").navigation()
    }

    private fun onOrientationClick(view: View) {
        requireActivity().requestedOrientation = if (ScreenUtils.isLandscape(requireActivity())) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    private fun onPosterClick(flash:Flash,view: View) {
        // Passes the background view, not the clicked view, together with the flash to AdHelper.
        AdHelper.onClick(binding.background, flash)
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown(flash: Flash) {
        // Reported before the videoView null check, so the ad counts as shown even when there is
        // no video view to count down on.
        AdHelper.onShown(flash)
        val videoView = binding.bannerVideo.videoView ?: return
        videoView.setAspectRatio(0)

        object : Runnable {
            override fun run() {
                // Integer division truncates, for example a duration of 15000 ms at position 4200
                // ms gives 10800 / 1000 = 10 seconds.
                val leftTime = (videoView.duration - videoView.currentPosition) / 1000
                binding.skipText.text = SpannableStringBuilder().apply {
                    SpanUtils.appendSpan(this,leftTime.toString(),ForegroundColorSpan(Color.WHITE))
                    append(' ')
                    SpanUtils.appendSpan(this,"",ForegroundColorSpan(Color.rgb(187, 187, 187)))
                    append(' ')
                    append("")
                }
                // The Runnable re-posts itself, so the text refreshes every 300 ms from the first
                // direct run() call onward.
                postDelayed(this, 300L) //300ms后再倒计时
            }
        }.run()
    }

    private fun runFallback() = fallback.run()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        flash ?: post(fallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdVideoBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.bannerVideo.t()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerVideo.s()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A local copy lets the poster click lambda capture a non-null flash.
        val flash = flash ?: return

        ViewUtils.fitStatusBar(binding.backIcon)
        binding.backIcon.setOnClickListener(::onBackClick)

        binding.muteButton.setOnCheckedChangeListener(::onAudioToggled)
        binding.muteButton.isChecked = true
        binding.skipText.setOnClickListener(::onVipClick)

        // True when page is null or "", and in that case the ad badge is hidden.
        val isAd = flash.page.isNullOrEmpty()

        binding.adBadge.visibility = if (isAd) View.GONE else View.VISIBLE

        binding.fullScreenIcon.setOnClickListener(::onOrientationClick)

        ImageLoader.load(binding.background, flash.imge_url, 0)
        binding.background.setOnTouchListener(AdTouchListener.instance)
        binding.background.setOnClickListener { onPosterClick(flash,it) }

        val installer = VideoInstaller(requireContext(), PlayerType.BANNER)
        installer.setLoop(false)
        val playerView = binding.bannerVideo
        // The success callback starts the countdown, and the failure callback runs the fallback
        // directly.
        val result = installer.install(playerView,binding.background, flash, {
            startCountdown(flash)
        }, {
            runFallback()
        })

        if (!result) {
            // The fallback is posted rather than run in place, so it runs after onViewCreated
            // returns.
            post(fallback)
        }
    }

}
