/*
 * Plays one Flash ad as a video in place of the real player, with its cover image as fallback, and
 * calls finishAction when the ad is over. The presenter sets flash and finishAction before the
 * fragment is attached. finishAction runs when there is no ad data, when playWithFallback returns
 * false, when playback completes, or when a VIP user taps skip. BannerVideoController drives
 * playback into binding.bannerVideo, and playerControl exposes that player to the host as a media
 * control with no pausing or seeking. CountdownTicker writes the remaining seconds into the skip
 * text.
 */
package com.torleren.ui.videoPlayer.installer.ad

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
import android.widget.MediaController
import androidx.core.view.isVisible
import ad.AdHandlerRegistry
import adsupport.TouchBlocker
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.main.Flash
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.databinding.FragmentAdVideoBinding
import com.torleren.lib_ijkhelper.widget.IjkBannerVideoView
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.util.WebSettingUtil
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import com.torleren.view.OrientationUtils
import com.torleren.view.applyTopMarginInsets
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.widget.CheckableImageButton
import router.Router
import com.torleren.viewModel.appendWithSpans

class AdVideoFragment<VideoInfo> : AbsMediaViewFragment<VideoInfo>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Set in onCreateView. playerControl and CountdownTicker both read it, so they may only be
     * used once the view exists.
     */
    private lateinit var binding: FragmentAdVideoBinding

    /**
     * 将播放控制转发给广告播放器，不支持拖动。
     */
    private val playerControl: MediaController.MediaPlayerControl = object : MediaController.MediaPlayerControl {
        // Reported as false so controllers do not offer pausing, even though pause() below still
        // forwards to the ad player.
        override fun canPause(): Boolean = false

        override fun canSeekBackward(): Boolean = false

        override fun canSeekForward(): Boolean = false

        override fun getAudioSessionId(): Int = 0

        override fun getBufferPercentage(): Int = 0

        override fun getCurrentPosition(): Int = binding.bannerVideo.currentPosition

        override fun getDuration(): Int = binding.bannerVideo.duration

        override fun isPlaying(): Boolean = binding.bannerVideo.isPlaying

        override fun pause() {
            binding.bannerVideo.pause()
        }

        override fun seekTo(pos: Int) {

        }

        override fun start() {
            binding.bannerVideo.start()
        }

    }

    override fun getMediaControl(): MediaController.MediaPlayerControl {
        return playerControl
    }

    /**
     * 广告数据。
     */
    var flash: Flash? = null

    /**
     * 广告结束后执行的操作。
     */
    var finishAction: Runnable = Runnable { }

    /**
     * flash must be assigned before attach. Without it, finishAction is handed to postIfAlive
     * instead of being run inside the attach callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (flash == null) {
            // 没有广告数据时直接结束
            postIfAlive(finishAction)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAdVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The ad video follows the fragment lifecycle, pausing in onPause and restarting in
        // onResume.
        binding.bannerVideo.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.bannerVideo.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no ad, onAttach has already queued finishAction, so none of the views are wired.
        val adFlash = flash ?: return
        binding.backIcon.applyTopMarginInsets()
        binding.backIcon.setOnClickListener(::onBackClick)
        binding.muteButton.setOnCheckedChangeListener(::onAudioToggled)
        // Starts checked. onAudioToggled passes the checked state to setEnableAudio, so checked
        // means sound on.
        binding.muteButton.isChecked = true
        binding.skipText.setOnClickListener(::onVipButtonClick)
        // The badge shows only when the ad has a non-empty page link, the same link that a tap on
        // widgetContainer opens.
        binding.adBadgeText.isVisible = !adFlash.page.isNullOrEmpty()
        binding.widgetContainer.setOnClickListener { onPageClick(adFlash, it) }
        binding.fullScreenIcon.setOnClickListener(::onOrientationClick)

        // 设置广告封面和点击动作
        binding.bgImage.setImageUrlOrRes(adFlash.imge_url, 0)
        binding.bgImage.setOnTouchListener(TouchBlocker)
        binding.bgImage.setOnClickListener { onCoverClick(adFlash, it) }

        val bannerVideoController = BannerVideoController<Flash>(requireContext(), PlayUrlTransform.BANNER).apply {
            enabled = false
        }

        // Render start reports the impression and starts the countdown, and completion runs
        // finishAction. A false return posts finishAction so the presenter can continue.
        if (!bannerVideoController.playWithFallback(binding.bannerVideo, binding.bgImage, adFlash,
                        onPlayerRenderStart = { onVideoReady(adFlash) },
                        onPlayComplete = ::runFinishAction)
        ) {
            postIfAlive(finishAction)
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onAudioToggled(cib: CheckableImageButton, isChecked: Boolean) {
        binding.bannerVideo.setEnableAudio(isChecked)
    }

    /**
     * The skip text doubles as a VIP button: a valid VIP ends the ad at once, and anyone else is
     * routed to the VIP center.
     */
    private fun onVipButtonClick(view: View) {
        val user = AppServiceLocator.userHolder.currentUser
        if (user != null && user.isVipValid()) {
            finishAction.run()
        } else {
            Router.getInstance().build("/vip/vipCenter").navigation()
        }
    }

    private fun onPageClick(adFlash: Flash, view: View) {
        val url = adFlash.page ?: return
        WebSettingUtil.jumpToPage(requireContext(), url)
    }

    private fun onOrientationClick(view: View) {
        // Switches to portrait when currently landscape, and to sensor landscape otherwise.
        requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun onCoverClick(adFlash: Flash, view: View) {
        AdHandlerRegistry.handleClick(binding.bgImage, adFlash)
    }

    /**
     * 播放器就绪后，设置画面比例并开始刷新倒计时。
     */
    private fun onVideoReady(adFlash: Flash) {
        // The impression is reported only once rendering starts, not when the fragment is created
        // or the cover is shown.
        AdHandlerRegistry.reportShow(adFlash)
        val videoView = binding.bannerVideo.videoView ?: return
        videoView.setAspectRatio(0)
        CountdownTicker(videoView, this).run()
    }

    /**
     * 每 300ms 刷新一次广告剩余秒数。
     */
    private class CountdownTicker(val videoView: IjkBannerVideoView, val fragment: AdVideoFragment<*>) : Runnable {
        override fun run() {
            // Integer division truncates. For example, duration 15000 ms at position 3500 ms
            // leaves 11500 ms, which is shown as 11.
            val remainingMs = videoView.duration - videoView.currentPosition
            val remainingSeconds = remainingMs / 1000
            fragment.binding.skipText.text = SpannableStringBuilder().apply {
                appendWithSpans(this, remainingSeconds.toString(), ForegroundColorSpan(Color.WHITE))
                append(' ')
                appendWithSpans(this, "", ForegroundColorSpan(0xFFBBBBBB.toInt()))
                append(' ')
                append("")
            }
            // Reschedules itself every 300 ms through postDelayedIfAlive, so the text keeps
            // tracking the player position.
            fragment.postDelayedIfAlive(this, 300)
        }
    }

    /**
     * Wraps the call so onPlayComplete can take a function reference while reading whichever
     * finishAction is assigned at completion time.
     */
    private fun runFinishAction() {
        finishAction.run()
    }
}
