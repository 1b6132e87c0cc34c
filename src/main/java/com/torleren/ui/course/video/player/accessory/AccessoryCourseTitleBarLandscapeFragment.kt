/*
 * Top title bar for full-screen video sections, offering back, share, play-as-audio and cast
 * actions. Share reads the course from a view model kept in the activity's store under a fixed
 * key, so it sees the same instance as any code requesting that key from that activity. The cast
 * button's visibility follows ComponentSwitcher both on creation and on each visibility change.
 * The class is open and its binding public so subclasses can hide buttons after these steps.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_course.databinding.FragmentAccessoryCourseTitleBarLandscapeBinding
import com.torleren.ui.course.video.installer.dlna.CourseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.share.ShareDialogs
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.findParent
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.WindowInsetsPadding
import app.launcher.ComponentSwitcher

/**
 * 播放器-视频小节页面-全屏-标题栏
 */
open class AccessoryCourseTitleBarLandscapeFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_LANDSCAPE) {

    /**
     * This is lazy because the activity is only reachable once the fragment is attached. The fixed
     * key selects one shared CourseViewModel per activity store.
     */
    private val viewModelHolder = lazy {
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer()()).get("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel::class.java)
    }

    private val viewModel: CourseViewModel
        get() = viewModelHolder.value

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onShareClick(view: View) {
        // No dialog is shown while liveInfo has no value yet.
        viewModel.liveInfo.value?.also {
            ShareDialogs.forCourse(it.course).show(childFragmentManager, "")
        }
    }

    private fun onAudioClick(view: View) {
        // This walks up to the nearest EnterTypeListener, and if none is found the tap does
        // nothing.
        findParent(this, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT_CHECK)
    }

    private fun onCastClick(view: View) {
        CourseFloatWindowInterfaceDlnaLauncherFragment.showFragment(requireActivity())
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // Cast visibility is refreshed on every visibility change as well as in onViewCreated.
        binding.ivDlna.isVisible = ComponentSwitcher.isSdkKeyPresent
    }

    /**
     * This is public so subclasses can change button visibility after super has run.
     */
    lateinit var binding: FragmentAccessoryCourseTitleBarLandscapeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryCourseTitleBarLandscapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsPadding.applyTopPaddingInsets(view)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.ivShare.setOnClickListener(::onShareClick)
        binding.ivAudio.setOnClickListener(::onAudioClick)
        binding.ivDlna.setOnClickListener(::onCastClick)
        binding.ivDlna.isVisible = ComponentSwitcher.isSdkKeyPresent
    }
}
