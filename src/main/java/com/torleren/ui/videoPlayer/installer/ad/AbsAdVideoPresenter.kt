/*
 * Holds back real video playback until two optional ads are dealt with: a popup ad fetched by
 * video type, and a front-roll Flash loaded from the ad requester. startWhenReady starts both
 * loads on the provider's lifecycle scope, and each load calls showAdOrRun when it finishes.
 * runImmediately marks playback as started and goes through the same gate. showAdOrRun shows a
 * pending popup first, then an AdVideoFragment for the front ad. It hands control to the wrapped
 * action only when neither is pending. viewAd, frontFlash and started are the shared state.
 */
package com.torleren.ui.videoPlayer.installer.ad

import android.os.Parcelable
import ad.AdHandlerRegistry
import com.torleren.base.app.AppConstants
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.EmptyViewAdPlaceHolder
import com.torleren.bean.ViewAd
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.main.Flash
import com.torleren.bean.video.AdDisableVideo
import com.torleren.bean.video.AdVideoProvider
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.installer.ConditionalVideoInstaller
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.videoDownloadHelp.BannerVideoController
import com.torleren.util.videoDownloadHelp.PlayUrlTransform
import kotlinx.coroutines.launch

/**
 * 广告播放器安装器基类提供广告显示的处理逻辑，是否显示广告由子类决定
 */
abstract class AbsAdVideoPresenter<VideoInfo>(
    host: VideoDetailViewModelProvider<VideoInfo>,
) : ConditionalVideoInstaller<VideoInfo>(host) where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Null while the popup fetch is pending, and showAdOrRun returns false in that case.
     * EmptyViewAdPlaceHolder means there is no popup left to show.
     */
    private var viewAd: ViewAd? = null

    /**
     * 当前视频前贴片广告
     * - 为空时表示未加载
     * - 为 [notLoadedFlash] 时使用视频自带的前贴片广告
     * - 为 [noAdFlash] 时表示不播放广告
     * - 为其他 Flash 时表示播放广告
     */
    private var frontFlash: Flash? = null

    /**
     * Set true only by runImmediately. Until then showAdOrRun neither shows a front ad nor runs
     * its action.
     */
    private var started = false

    companion object {
        /**
         * Both markers are matched by identity (===) in showAdOrRun, so each must stay a distinct
         * instance that is never a loaded ad.
         */
        private val notLoadedFlash = Flash()

        private val noAdFlash = Flash()
    }

    override fun startWhenReady() {
        LifecycleScopeRegistry.scopeOf(provider).launch {
            // Maps the video class to the type code passed to fetchPopupAd. Any other class skips
            // the fetch and records that there is no popup.
            val type: Int = when (provider.getVideoInfo()) {
                is LiveDetailInfo -> 1
                is CourseVideoDetailWrapper -> 2
                is VideoAndDownloadInfo -> 4
                else -> {
                    viewAd = EmptyViewAdPlaceHolder
                    return@launch
                }
            }
            viewAd = ViewAdLoader.fetchPopupAd(provider.context, type, provider.getVideoInfo().id) ?: EmptyViewAdPlaceHolder
            // The action is itself another showAdOrRun, so once a popup or front ad finishes, the
            // gate is checked again before runImmediately starts playback.
            showAdOrRun {
                showAdOrRun {
                    runImmediately { startPlayback() }
                }
            }
        }

        // 标记未开始播放
        started = false
        // 检查VIP
        val currentUser = AppServiceLocator.userHolder.currentUser
        // A VIP user on a package listed in LITE_PACKAGE_NAMES gets notLoadedFlash without a
        // request. A front ad carried by the video itself can still play.
        if (currentUser != null && currentUser.isVipValid() && AppConstants.LITE_PACKAGE_NAMES.contains(AppConstants.PACKAGE_NAME)) {
            // VIP 不请求前贴片广告
            frontFlash = notLoadedFlash
        } else {
            // 查询前贴片广告
            LifecycleScopeRegistry.scopeOf(provider).launch {
                val suggest = AdHandlerRegistry.requester.loadAd(5, "video_before")
                val flash = suggest?.castToNativeData(Flash::class.java)
                // A null result or a failed cast falls back to notLoadedFlash, so the video's own
                // frontAd is used if it has one.
                if (flash == null) {
                    frontFlash = notLoadedFlash
                } else {
                    frontFlash = flash
                    BannerVideoController.preload(provider.context, PlayUrlTransform.BANNER, listOf(flash))
                }
                showAdOrRun {
                    showAdOrRun {
                        runImmediately { startPlayback() }
                    }
                }
            }
        }

        super.startWhenReady()
    }

    private fun showAdOrRun(action: () -> Boolean): Boolean {
        run {
            val popupAd = viewAd ?: return false
            when (popupAd) {
                EmptyViewAdPlaceHolder -> {
                    // 没有待显示的弹窗广告，继续处理前贴片
                }

                else -> {
                    // When the popup is dismissed it is marked done and the action continues the
                    // chain. Returning true tells callers the ad took over.
                    popupAd.show(provider.context) {
                        viewAd = EmptyViewAdPlaceHolder
                        action()
                    }
                    return true
                }
            }
        }

        // 解析实际要播放的前贴片广告
        var adFlash: Flash? = if (frontFlash === notLoadedFlash) {
            (provider.getVideoInfo() as? AdVideoProvider)?.frontAd ?: notLoadedFlash
        } else {
            frontFlash
        }
        // A null frontFlash (request not finished, or reset by restartPlayback) stops here with
        // false.
        adFlash = adFlash ?: return false

        // 未调用 runImmediately 时不处理
        if (!started) {
            return false
        }

        // 无广告或已跳过广告时
        if (adFlash === notLoadedFlash || adFlash === noAdFlash) {
            // 显示真实播放器
            return action()
        }

        // 当视频支持广告，且允许显示广告时
        val videoInfo = provider.getVideoInfo()
        // An AdDisableVideo whose show_ad is anything but 1 (for example 0) runs the action
        // directly. So does canShowAd returning false.
        if (!(videoInfo is AdDisableVideo && videoInfo.show_ad != 1) && canShowAd(videoInfo)) {
            // An ad fragment is already on screen, so no second one is created.
            if (playerFragment is AdVideoFragment<*>) {
                return false
            }
            // 显示广告播放器
            val adVideoFragment = AdVideoFragment<VideoInfo>().apply {
                // 设置广告数据
                flash = adFlash
                // 设置广告结束后需要进行的操作
                finishAction = Runnable {
                    // 跳过广告
                    frontFlash = noAdFlash
                    // noAdFlash marks the ad as consumed, so the next pass through showAdOrRun
                    // goes straight to the action.
                    action()
                }
            }
            showFragment(adVideoFragment)
            return true
        } else {
            // 显示真实播放器
            return action()
        }
    }

    override fun runImmediately(setupVideoMediaRunnable: Runnable): Boolean {
        // Must be set before the gate runs. Otherwise showAdOrRun returns false and the media
        // setup never runs from here.
        started = true
        return showAdOrRun {
            super.runImmediately(setupVideoMediaRunnable)
        }
    }

    /**
     * 子类可重写以决定该视频是否显示广告，默认显示。
     */
    open fun canShowAd(videoInfo: VideoInfo): Boolean {
        return true
    }

    override fun restartPlayback() {
        // 重置前贴片广告状态
        frontFlash = null
        super.restartPlayback()
    }

}
