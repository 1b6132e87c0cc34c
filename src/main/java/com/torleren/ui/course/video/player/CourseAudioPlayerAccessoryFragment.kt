/*
 * Audio-mode player fragment for a course that shows vinyl, touch, optional pause-ad, controller
 * and audio title-bar overlays over a render fragment tied to the audio service. It tracks the
 * current lesson, and when the shared view model switches lesson it starts the audio service with
 * an intent for the new lesson. currentLesson is seeded before observing, so the first replay of
 * the current position does not restart the service.
 */
package com.torleren.ui.course.video.player

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.services.audio.AudioPlayerService3
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.course.video.player.accessory.AccessoryCourseAsAudioTitleBarLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseAsAudioTitleBarPortraitFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerLandscapeFragment
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerPortraitFragment
import com.torleren.ui.course.video.player.render.CourseAudioPlayerAidlUIRenderFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AdImageAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AudioPlayerVinylUiFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.util.kotlin.getDefaultFactoryProducer

class CourseAudioPlayerAccessoryFragment : BaseAccessoryMediaViewFragment<CourseVideoDetailWrapper, Any>() {

    /**
     * The pause ad is read from liveInfo when this is called, so the list has six fragments
     * without an ad and seven with one.
     */
    override fun getAccessoryFragments(): Array<Fragment> = arrayOf<Fragment>(
        // 优先
        AudioPlayerVinylUiFragment(),
        SeekableVideoTouchListenerAccessoryFragment()
    ).plus(arrayOf<Fragment>().run {
        val pauseAd = viewModel.liveInfo.value?.course?.ad?.pause_ad
        if (pauseAd != null) {
            plus(AdImageAccessoryFragment.newInstance(pauseAd))
        } else {
            this
        }
    }) + arrayOf<Fragment>(
        AccessoryCourseControllerLandscapeFragment(),
        AccessoryCourseControllerPortraitFragment(),
        AccessoryCourseAsAudioTitleBarLandscapeFragment(),
        AccessoryCourseAsAudioTitleBarPortraitFragment()
    )

    override fun createRenderFragment(): BaseRenderFragment<Any> {
        return CourseAudioPlayerAidlUIRenderFragment()
    }

    private val viewModel: CourseViewModel by lazy {
        // Same activity store and key as the video fragment, so both see one CourseViewModel.
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        )["com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel::class.java]
    }

    var currentLesson = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because of this seeding, LiveData's first delivery to the new observer matches and
        // returns early.
        viewModel.liveInfo.value?.let {
            currentLesson = it.lessonPosition
        }
        viewModel.lessonPosition.observe(this) { position ->
            viewModel.liveInfo.value?.let {
                // Also filters repeated emissions of the same position, since the mapped LiveData
                // emits on every wrapper change.
                if (currentLesson == position) return@observe
                currentLesson = position
                //生成音频的Intent
                val intent = CourseAudioPlayerService.createIntent(
                    context,
                    it.course,
                    it.lessonPosition,
                    0,
                    1.0f,
                    AudioPlayerService3::class.java,
                    CourseVideoDetailActivity.buildIntent(requireContext(), it.course, it.lessonPosition)
                )
                // Passes the course, the lesson and an activity intent for the same lesson, and
                // starts the service from this fragment's context.
                requireContext().startService(intent)
            }
        }
    }
}
