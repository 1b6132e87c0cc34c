/*
 * Handles the launch-screen ad response: the body is decoded, parsed into an HcAd and reduced to
 * its first ad. That ad is shown either as a video through a BannerVideoController or as an image
 * through Glide with AdImageLoadListener. An unsuccessful status, a network error, a non-zero
 * code, a missing ad, or an I/O, index or JSON error sends the activity to the main screen. The
 * companion holds the video handlers for setup once rendering starts, audio toggling, completion
 * tracking and click routing.
 */
package com.torleren.ui.welcome

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torleren.bean.launcher.Ad
import com.torleren.bean.launcher.AdHcVideoUrlBean
import com.torleren.bean.launcher.HcAd
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.databinding.ActivityWelcomeBinding
import com.torleren.lib_ijkhelper.widget.IjkBannerVideoView
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 广告加载 api 回调。
 */
class AdLoadCallback(
    private val charset: Charset,
    private val activity: BaseWelcomeActivity<*>,
    private val binding: ActivityWelcomeBinding,
    private val textRef: TextView,
    private val launcher: Launcher,
    private val bidId: String
) : Callback<ResponseBody> {

    /**
     * Retrofit calls this for every received response, so the HTTP status is checked first, and a
     * non-2xx code is only logged.
     */
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            try {
                // 跳过前 16 个字节
                val content = run {
                    // bytes() reads the whole body, and the first 16 bytes are dropped before
                    // decoding. A body shorter than 16 bytes gives a negative length, which throws
                    // an IndexOutOfBoundsException that is caught below.
                    val bytes = response.body()!!.bytes()
                    String(bytes, 16, bytes.size - 16, charset)
                }
                val hcAd = Gson().fromJson(content, HcAd::class.java)
                // A code that is null or not a number makes toIntOrNull return null, which also
                // counts as failure. For example, "0" passes and "ok" fails.
                if (hcAd.code?.toIntOrNull() != 0) {
                    activity.skipToMain()
                    return
                }
                // Only the first ad of the first slot is used; an empty or null list at either
                // level gives null.
                val ad = hcAd
                    .slot_ad
                    ?.firstOrNull()
                    ?.ad
                    ?.firstOrNull()
                if (ad == null) {
                    activity.skipToMain()
                    return
                }
                // A non-null video_aliyun selects the video path. The field holds a JSON string
                // that is parsed again, and its LD URL becomes smallvideo of a fresh Launcher used
                // only for playback.
                if (ad.ad_content.video_aliyun != null) {
                    val adVideoBean = Gson().fromJson(ad.ad_content.video_aliyun, AdHcVideoUrlBean::class.java)
                    val launcherVideo = Launcher().apply {
                        smallvideo = adVideoBean.LD
                    }
                    // playWithFallback returns whether playback could start. The listeners below
                    // are wired either way, and a false result sends the activity to the main
                    // screen after them.
                    val bannerVideoController = BannerVideoController(activity, PlayUrlTransform.LAUNCHER)
                    bannerVideoController.enabled = false
                    activity.launcherDownloader = bannerVideoController
                    binding.videoView.isVisible = true
                    // --- 播放视频 ---
                    val play = bannerVideoController.playWithFallback(binding.videoView, binding.adImage, launcherVideo,
                        /* 成功 */
                        onPlayerRenderStart = { setupVideoAd(binding, activity, launcher, ad, bidId, textRef) },
                        /* 失败 */
                        onPlayComplete = { doNothing() }
                    )
                    // Completion tracking is attached only when the inner player view exists.
                    binding.videoView.videoView?.let { videoView ->
                        // 视频播放完成
                        videoView.setOnCompletionListener {
                            onVideoCompletion(activity, ad, videoView, it)
                        }
                    }
                    // --- 视频区域可点击 ---
                    binding.adContainer.isVisible = true
                    // The whole container takes clicks, and it becomes clickable before the play
                    // result is known.
                    binding.adContainer.setOnClickListener {
                        onVideoAdClick(activity, ad, it)
                    }
                    // 视频播放失败，跳转主页
                    if (!play) activity.skipToMain()
                } else {
                    // override(Int.MIN_VALUE) is Glide's SIZE_ORIGINAL, so the image loads at its
                    // source size. Tracking and clicks wait for AdImageLoadListener, while the
                    // text view is shown at once.
                    requestManagerFor(activity)
                        .load(ad.ad_content.img_1)
                        .override(Int.MIN_VALUE)
                        .listener(AdImageLoadListener(activity, ad, bidId, launcher, binding))
                        .into(binding.adImage)
                    textRef.isVisible = true
                }
            } catch (e: IOException) {
                e.printStackTrace()
                activity.skipToMain()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                activity.skipToMain()
            } catch (e: JsonParseException) {
                e.printStackTrace()
                activity.skipToMain()
            }
        } else {
            println("Request failed with code: ${response.code()}")
            activity.skipToMain()
        }

    }

    /**
     * Skipping to the main screen happens before the stack trace is printed.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        activity.skipToMain()
        t.printStackTrace()
    }

    internal companion object {
        /**
         * Runs from onPlayerRenderStart, so the countdown and the win, impression and video
         * tracking begin only once rendering starts.
         */
        private fun setupVideoAd(
            binding: ActivityWelcomeBinding,
            activity: BaseWelcomeActivity<*>,
            launcher: Launcher,
            ad: Ad,
            bidId: String,
            textRef: TextView
        ) {
            binding.videoView.videoView?.setAspectRatio(0)
            binding.muteButton.isVisible = true
            // --- 静音切换 ---
            binding.muteButton.setOnCheckedChangeListener { _, isChecked ->
                onAudioToggle(binding, isChecked)
            }
            // 默认静音
            binding.muteButton.isChecked = false
            // Setting isChecked to false fires the listener only if the button was checked, so
            // audio is also disabled directly to cover a button that was already unchecked.
            binding.videoView.setEnableAudio(false)
            activity.showCountdownLauncher(launcher, launcher.time)
            // --- 开屏竞胜、视频打点 ---
            activity.sendAuctionTrack(ad.wnurl, bidId, ad.ad_content.dsp_bid_price)
            activity.sendImpressionTrack(ad.vurl[0])
            textRef.isVisible = true
            activity.sendTrack(ad.video_play_url, 1002, 0, 0, 0, 0)
        }

        /**
         * 声音切换
         */
        private fun onAudioToggle(binding: ActivityWelcomeBinding, isChecked: Boolean) {
            // A checked button turns audio on, so the default unchecked state keeps the video
            // muted.
            binding.videoView.setEnableAudio(isChecked)
        }

        /**
         * Passed as onPlayComplete so the end of playback triggers nothing here.
         */
        private fun doNothing() {}

        // --- 视频播放完成 ---
        private fun onVideoCompletion(activity: BaseWelcomeActivity<*>, ad: Ad, view: IjkBannerVideoView, player: IMediaPlayer) {
            // completedPlayCount counts completed plays and is raised first, so the first completion reports 1.
            // Example: a 15000 ms video on its second completion reports 2 * 15000 / 1000 = 30
            // seconds. Integer division truncates.
            activity.completedPlayCount++
            activity.sendTrack(ad.video_play_url, 6, view.currentPosition / 1000, view.duration / 1000,
                activity.completedPlayCount * view.duration / 1000, activity.completedPlayCount
            )
        }

        /**
         * 视频广告点击事件
         */
        private fun onVideoAdClick(activity: BaseWelcomeActivity<*>, ad: Ad, v: View) {
            // --- 默认点击打点 ---
            activity.sendTrackingUrl(ad.curl[0])
            // Routing matches AdImageLoadListener.onAdImageClick: scheme_url_ad, then scheme, then
            // market_direct_url, each used only if non-empty and opened successfully. Otherwise
            // the first turl entry opens in a browser, and the activity finishes after any branch.
            val scheme = ad.ad_content.scheme_url_ad
            // --- 试图跳转到客户端 ---
            if (!scheme.isNullOrEmpty() && activity.openAppScheme(scheme)) {
                activity.sendSchemeClickTrack(ad.scheme_feedback_url, 0, 3)
                println("跳转到客户端成功")
            } else {
                val deeplink = ad.ad_content.scheme
                // --- 试图跳转到客户端 ---
                if (!deeplink.isNullOrEmpty() && activity.openAppScheme(deeplink)) {
                    activity.sendSchemeClickTrack(ad.scheme_feedback_url, 0, 3)
                    println("跳转到客户端成功")
                } else {
                    // --- 尝试跳转商店 ---
                    val market = ad.ad_content.market_direct_url
                    if (!market.isNullOrEmpty() && activity.openStore(market)) {
                        activity.sendSchemeClickTrack(ad.scheme_feedback_url, 1, 3)
                        println("跳转到应用商店成功")
                    } else {
                        // --- 尝试跳转到 H5 页面 ---
                        activity.sendSchemeClickTrack(ad.scheme_feedback_url, 5, 1)
                        activity.openBrowser(ad.turl[0])
                        println("跳转到 H5 页面成功")
                    }
                }
            }
            activity.finish()
        }
    }
}
