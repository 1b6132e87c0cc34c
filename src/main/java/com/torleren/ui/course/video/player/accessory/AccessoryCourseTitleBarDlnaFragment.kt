/*
 * Top title bar shown over the DLNA casting overlay, with a back button. It passes
 * ORIENTATION_UNDEFINED to the base and pads its top by the window insets so the bar clears the
 * status bar.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_course.databinding.FragmentAccessoryCourseTitleBarDlnaBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.view.WindowInsetsPadding

/**
 * 投屏支持-DLNA 小浮层--标题栏
 */
class AccessoryCourseTitleBarDlnaFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_UNDEFINED) {

    private fun onBackClick(view: View) {
        // Back is delegated to the activity, and nothing happens when the fragment has no
        // activity.
        activity?.onBackPressed()
    }

    private lateinit var binding: FragmentAccessoryCourseTitleBarDlnaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryCourseTitleBarDlnaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsPadding.applyTopPaddingInsets(view)
        binding.ivBack.setOnClickListener(::onBackClick)
    }
}
