/*
 * Video player fragment for a course that builds the accessory overlay list, renders with the Ijk
 * renderer and drives playback from the shared course view model. An observer on liveInfo reacts
 * only to lesson changes. On a change it saves the previous lesson's progress, loads the new
 * lesson's URL at its stored position and starts playback when allowed. Each switch also attaches
 * a play-state observer that saves or updates that lesson's record and detaches itself once
 * another lesson becomes current.
 */
package com.torleren.ui.course.video.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerPortraitFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AdImageAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerStateSet
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.StringPlayConfig
import com.torleren.util.kotlin.getDefaultFactoryProducer

class CourseAccessoryMediaViewFragment : BaseAccessoryMediaViewFragment<CourseVideoDetailWrapper, StringPlayConfig>() {

    /**
     * Order matters, and the touch and state layers come first. The pause ad is read from liveInfo
     * at call time, so the list holds six fragments without an ad and seven with one.
     */
    override fun getAccessoryFragments(): Array<Fragment> = arrayOf<Fragment>(
        // 优先
        SeekableVideoTouchListenerAccessoryFragment(),
        PlayerStateAccessoryFragment()
    ).plus(
        arrayOf<Fragment>().run {
            val pauseAd = viewModel.liveInfo.value?.course?.ad?.pause_ad
            if (pauseAd != null) {
                plus(AdImageAccessoryFragment.newInstance(pauseAd))
            } else {
                this
            }
        }) + arrayOf<Fragment>(
        AccessoryCourseControllerLandscapeFragment(),
        AccessoryCourseControllerPortraitFragment(),
        AccessoryCourseTitleBarLandscapeFragment(),
        AccessoryCourseTitleBarPortraitFragment()
    )

    override fun createRenderFragment(): BaseRenderFragment<StringPlayConfig> {
        return IjkRenderFragment()
    }

    val viewModel: CourseViewModel by lazy {
        // Uses the activity's store and a fixed key, so it returns the same instance as any other
        // component that asks for that key there.
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())["com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 分集变化时切换播放地址并保存播放记录
        viewModel.liveInfo.observe(viewLifecycleOwner, object : Observer<CourseVideoDetailWrapper> {
            // Starts null, so the first emission never saves a record and always loads the lesson.
            var lastValue: CourseVideoDetailWrapper? = null
            override fun onChanged(videoDetailWrapper: CourseVideoDetailWrapper) {
                videoDetailWrapper ?: return
                // Ignores updates that keep the same lesson, such as a detail refresh. Position 2
                // then 2 is skipped, while 2 then 3 saves lesson 2's progress and loads lesson 3.
                if (lastValue != null && lastValue!!.lessonPosition == videoDetailWrapper.lessonPosition) return
                // 保存上一个视频的记录
                lastValue?.let { PlayRecordHelper.savePlayRecord(it, requireRenderFragment().playerControl.currentPosition.toLong(), requireRenderFragment().playerControl.duration.toLong()) }
                // 刷新记录
                lastValue = videoDetailWrapper
                // 保存后初始化相应分集的进度
                val urlPlayConfig = videoDetailWrapper.run { StringPlayConfig(url, false, videoDetailWrapper.lesson?.let { lesson -> PlayRecordHelper.getPlayPosition(lesson) }?.toInt() ?: 0) }
                requireRenderFragment().playConfig = urlPlayConfig
                if (requireRenderFragment().playerControl.isPlaying) {
                    // 要播放下一集的时候，如果之前就是播放状态，切换到下一集时也是播放状态
                    requireRenderFragment().playerControl.start()
                } else {
                    // When the player is not already playing, playback starts only for a lesson
                    // that isPlayable allows.
                    if (viewModel.isPlayable) {
                        requireRenderFragment().playerControl.start()
                    }
                }
                // 记录或者更新播放记录 playrecord。
                requireRenderFragment().playStateLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
                    override fun onChanged(playState: Int) {
                        // Only the lesson that was current when this observer was attached records
                        // progress.
                        if (videoDetailWrapper.lessonPosition == viewModel.liveInfo.value?.lessonPosition) {
                            when {
                                playState in PlayerStateSet.RECORD_STATES -> {
                                    // 这些状态下保存当前进度和总时长
                                    PlayRecordHelper.savePlayRecord(
                                        videoDetailWrapper,
                                        requireRenderFragment().playerControl.currentPosition.toLong(),
                                        requireRenderFragment().playerControl.duration.toLong()
                                    )
                                }
                                // Checked after RECORD_STATES, so state 5 reaches this branch only
                                // if it is not in that set.
                                playState == 5 -> {
                                    // 状态 5 时只更新当前进度
                                    PlayRecordHelper.updatePlayRecord(videoDetailWrapper, requireRenderFragment().playerControl.currentPosition.toLong())
                                }
                            }
                        } else {
                            // Removing itself here keeps stale lessons from overwriting the
                            // current lesson's record.
                            requireRenderFragment().playStateLiveData.removeObserver(this)
                        }
                    }
                })
            }
        })
    }
}
