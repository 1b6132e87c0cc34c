/*
 * Builds an Ijk-rendered live or replay player out of stacked accessory fragments, using the
 * shared LiveViewModel to pick the touch layer and the stream URL, and records playback progress.
 * The base class calls getAccessoryFragments and createRenderFragment to assemble the layers.
 * onViewCreated then waits for the first non-null live info, sets the render fragment's play
 * config once, and starts playback if the model allows it. Play-state changes from the renderer
 * drive saving or updating the play record, and danmaku received through DanmakuListener go to the
 * single danmakuFragment instance.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveControllerLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveControllerPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LiveDanmakuAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LivingTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerStateSet
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.StringPlayConfig
import com.torleren.util.kotlin.defaultFactoryProducer
import stream.StreamUrlHelper

/**
 * Ijk[视频渲染Fragment][com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment]作用的附件式视图层Fragment。
 *
 * @property danmakuFragment LiveDanmakuAccessoryFragment 用于播放直播弹幕
 * @property viewModel LiveViewModel 为Fragment提供外部实时数据.
 * @see com.torleren.ui.videoPlayer.liveDetail.video.accessory.LiveDanmakuAccessoryFragment
 */
open class IjkLivingAccessoryMediaViewFragment :
    BaseAccessoryMediaViewFragment<LiveDetailInfo, StringPlayConfig>(),
    DanmakuListener {

    /**
     * Created once per fragment and placed in the accessory array, so onDanmaku pushes messages to
     * the same instance that is on screen.
     */
    val danmakuFragment = LiveDanmakuAccessoryFragment()

    /**
     * Keyed by a fixed string on the activity's ViewModelStore, so fragments that ask with the
     * same key and class get one shared LiveViewModel. It is lazy because requireActivity only
     * works once the fragment is attached.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            factory = defaultFactoryProducer.invoke()
        )["com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java]
    }

    /**
     * 附件式视图层Fragment。
     */
    override fun getAccessoryFragments(): Array<Fragment> {
        // Read once while the array is built. A null value counts as not living, so the seekable
        // touch layer is chosen in that case.
        val liveInfo = viewModel.liveInfo.value
        return arrayOf(
            danmakuFragment,
            if (liveInfo?.isLiving == true) LivingTouchListenerAccessoryFragment() else SeekableVideoTouchListenerAccessoryFragment(),
            PlayerStateAccessoryFragment(),
            AccessoryLiveControllerLandscapeFragment(),
            AccessoryLiveControllerPortraitFragment(),
            AccessoryLiveTitleBarLandscapeFragment(),
            AccessoryLiveTitleBarPortraitFragment()
        )
    }

    /**
     * 创建渲染层Fragment。
     */
    override fun createRenderFragment(): BaseRenderFragment<StringPlayConfig> {
        return IjkRenderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An anonymous Observer is used instead of a lambda so it can remove itself through this.
        // The play URL is therefore applied and playback started only for the first non-null info.
        viewModel.liveInfo.observe(this.viewLifecycleOwner, object : Observer<LiveDetailInfo?> {
            override fun onChanged(liveInfo: LiveDetailInfo?) {
                if (liveInfo != null) {
                    requireRenderFragment().playConfig =
                        StringPlayConfig(StreamUrlHelper.getPlayUrl(liveInfo), false)
                    // When the model does not allow playback, only the config is set here.
                    if (viewModel.playable) {
                        requireRenderFragment().playerControl.start()
                    }
                    viewModel.liveInfo.removeObserver(this)
                }
            }
        })

        val renderFragment = requireRenderFragment()

        val playStateLiveData: LiveData<Int> = renderFragment.playStateLiveData
        // Bound to viewLifecycleOwner, so record writes stop with the view. States that are
        // neither 5 nor in RECORD_STATES are ignored.
        playStateLiveData.observe(viewLifecycleOwner) { playState ->
            if (playState != null) {
                if (playState == 5) {
                    // 状态5只更新播放位置，其余列出的状态保存位置与时长
                    PlayRecordHelper.updatePlayRecord(viewModel.liveInfo.value!!, renderFragment.playerControl.currentPosition.toLong())
                } else if (PlayerStateSet.RECORD_STATES.contains(playState)) {
                    // Position and duration are both converted to Long. Live info must already be
                    // loaded here, because it is dereferenced with !!.
                    PlayRecordHelper.savePlayRecord(
                        viewModel.liveInfo.value!!, renderFragment.playerControl.currentPosition.toLong(), renderFragment.playerControl.duration.toLong()
                    )
                }
            }
        }
    }

    /**
     * Forwards the message straight to the danmaku layer.
     */
    override fun onDanmaku(info: DanmakuInfo) {
        danmakuFragment.onDanmaku(info)
    }
}
